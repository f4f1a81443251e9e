/*
 * Fetches collections data of one type for a CollectionsActivity. call() builds method, uuid, a
 * millisecond rtime and an rdata of {"type": type}. It returns the reply of
 * ApiClient.requestWithCookies unparsed, so checking the code or a null reply is left to the
 * receiver.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class CollectionsTask implements Callable<Object> {
	final CollectionsActivity activity;
	final String type;

	CollectionsTask(CollectionsActivity collectionsActivity, String type) {
		this.activity = collectionsActivity;
		this.type = type;
	}

	@Override
	public Object call() throws Exception {
		return buildCollectionsRequest();
	}

	public String buildCollectionsRequest() throws Exception {
		List<NameValuePair> apiParams = new ArrayList<NameValuePair>();
		apiParams.add(new BasicNameValuePair("method", "my_favorite/index"));
		apiParams.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long unixTime = System.currentTimeMillis();
		apiParams.add(new BasicNameValuePair("rtime", "" + unixTime));
		JSONObject send = new JSONObject();
		send.put("type", type);
		apiParams.add(new BasicNameValuePair("rdata",send.toString()));
		// The cookie source here is the activity's manager field, not appState as in the other
		// tasks.
		return ApiClient.requestWithCookies(apiParams,activity.manager);
	}
}
