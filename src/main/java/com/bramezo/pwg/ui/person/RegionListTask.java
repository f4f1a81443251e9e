/*
 * Requests the full region data for an AddressEditActivity and returns the raw reply string.
 * Unlike the profile and address tasks, it uses ApiClient.request without cookies and sends a
 * literal "[]" as rdata.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.bramezo.pwg.net.ApiClient;

class RegionListTask implements Callable<Object> {
	final AddressEditActivity activity;

	RegionListTask(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public Object call() {
		return buildRegionRequest();
	}

	public String buildRegionRequest() {
		List<NameValuePair> apiParams = new ArrayList<NameValuePair>();
		apiParams.add(new BasicNameValuePair("method", "region/full"));
		apiParams.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long unixTime = System.currentTimeMillis();
		apiParams.add(new BasicNameValuePair("rtime", "" + unixTime));
		apiParams.add(new BasicNameValuePair("rdata", "[]"));
		return ApiClient.request(apiParams);
	}
}
