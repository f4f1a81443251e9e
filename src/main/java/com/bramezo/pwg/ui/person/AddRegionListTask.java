/*
 * Background job that fetches the full region list with method region/full and returns the
 * server's raw reply string.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.bramezo.pwg.net.ApiClient;

class AddRegionListTask  implements Callable<Object> {
	final AddressAddActivity activity;
	AddRegionListTask(AddressAddActivity activity){
		this.activity = activity;
	}
	
	@Override
	public Object call()  {
		return buildRegionListRequest();
	}
	public String buildRegionListRequest() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("method", "region/full"));
		nameValuePairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long t = (new Date()).getTime();
		nameValuePairs.add(new BasicNameValuePair("rtime", "" + t));
		
		// The request needs no parameters, so rdata is the empty JSON array.
		nameValuePairs.add(new BasicNameValuePair("rdata", "[]"));
		// Posted with the one-argument ApiClient.post, without the activity's appState.
		return ApiClient.post(nameValuePairs);	
	}
}
