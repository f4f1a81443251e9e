/*
 * Background job that asks the server for the user's saved addresses with method my_address/index
 * and returns the raw reply string.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.bramezo.pwg.net.ApiClient;

class AddressListTask implements Callable<Object> {
	final AddressActivity activity;
	AddressListTask(AddressActivity activity){
		this.activity = activity;
	}
	
	@Override
	public Object call() {
		return buildAddressListRequest();
	}
	
	public String buildAddressListRequest() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("method", "my_address/index"));
		nameValuePairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long t = (new Date()).getTime();
		nameValuePairs.add(new BasicNameValuePair("rtime", "" + t));
		// The index call takes no arguments, so rdata is an empty JSON array and the activity's
		// appState is the only caller-specific input.
		nameValuePairs.add(new BasicNameValuePair("rdata", "[]"));
		// Unlike AddRegionListTask, this request passes appState.
		return ApiClient.post(nameValuePairs, activity.appState);
	}	
}
