/*
 * Sends the set-default request for one address id for an AddressEditActivity. It posts with the
 * activity's appState and returns the raw reply of ApiClient.requestWithCookies. Unlike
 * EditAddressTask, the id is fixed at construction rather than read from the activity when call()
 * runs. Checking the reply and its code is left to the receiver.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class SetDefaultAddressTask implements Callable<Object> {
	final AddressEditActivity activity;
	final String addrId;

	SetDefaultAddressTask(AddressEditActivity addressEditActivity, String id) { 
		this.activity = addressEditActivity;
		this.addrId = id;
	}

	@Override
	public Object call() throws Exception {
		return buildSetDefaultRequest();
	}

	public String buildSetDefaultRequest() throws Exception {
		List<NameValuePair> apiParams = new ArrayList<NameValuePair>();
		apiParams.add(new BasicNameValuePair("method", "my_address/set_default"));
		apiParams.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long unixTime = System.currentTimeMillis();
		apiParams.add(new BasicNameValuePair("rtime", "" + unixTime));
		JSONObject send = new JSONObject();
		send.put("addr_id", addrId);
		apiParams.add(new BasicNameValuePair("rdata",send.toString()));
		
		return ApiClient.requestWithCookies(apiParams,activity.appState);
	}
}
