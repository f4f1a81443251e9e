/*
 * Background job that marks one saved address as the default. It posts method
 * my_address/set_default with rdata {"addr_id": id}, the fixed uuid, a millisecond timestamp and
 * the activity's appState, and returns the raw reply string.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class SetDefaultTask implements Callable<Object> {
	final AddressAddActivity activity;
	final String addressId;
	SetDefaultTask(AddressAddActivity activity,String addressId){
		this.activity = activity;
		this.addressId = addressId;
	}
	
	@Override
	public Object call() throws Exception {
		return buildSetDefaultRequest();
	}
	public String buildSetDefaultRequest() throws JSONException {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("method",
				"my_address/set_default"));
		nameValuePairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long t = (new Date()).getTime();
		nameValuePairs.add(new BasicNameValuePair("rtime", "" + t));
		JSONObject obj = new JSONObject();
		// The id is sent as given: with addressId "15", rdata is {"addr_id":"15"}, and a null id
		// drops the key, leaving {}.
		obj.put("addr_id", addressId);
		nameValuePairs.add(new BasicNameValuePair("rdata", obj.toString()));

		return ApiClient.post(nameValuePairs, activity.appState);
	}
}
