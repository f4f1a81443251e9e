/*
 * Background job that deletes one saved address on the server. It posts method my_address/drop
 * with rdata {"addr_id": id}, plus the fixed uuid, a millisecond timestamp and the activity's
 * appState, and returns the raw reply string.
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

class DropAddressTask implements Callable<Object> {
	final AddressActivity activity;
	final String addressId;
	
	DropAddressTask(AddressActivity activity,String addressId){
		this.activity = activity;
		this.addressId = addressId;
	}
	
	@Override
	public Object call() throws Exception {
		return buildDropRequest();
	}
	
	public String buildDropRequest() throws JSONException {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("method", "my_address/drop"));
		nameValuePairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long t = (new Date()).getTime();
		nameValuePairs.add(new BasicNameValuePair("rtime", "" + t));
		JSONObject obj = new JSONObject();
		// JSONObject.put with a null value removes the key, so a null addressId sends rdata as {}.
		obj.put("addr_id", addressId);
		nameValuePairs.add(new BasicNameValuePair("rdata", obj.toString()));
		return ApiClient.post(nameValuePairs, activity.appState);
	}
}
