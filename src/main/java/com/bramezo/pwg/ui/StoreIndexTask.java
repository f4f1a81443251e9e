/*
 * A background job that fetches a store's index page. Unlike the search tasks, it sends the
 * keyword fixed at construction rather than the activity's current field, and it calls
 * ApiClient.execute without a session.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class StoreIndexTask implements Callable {

	final SearchActivity activity;
	/**
	 * Captured once in the constructor, so later edits to the search input do not change this
	 * request.
	 */
	final String keyword;

	StoreIndexTask(SearchActivity activity, final String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public Object call() throws Exception {
		return fetchStoreIndex();
	}

	public String fetchStoreIndex() throws Exception {
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		nvps.add(new BasicNameValuePair("method", "store/index"));
		nvps.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));

		long rtime = System.currentTimeMillis();
		nvps.add(new BasicNameValuePair("rtime", "" + rtime));

		JSONObject jsonParam = new JSONObject();
		// The keyword is wrapped in a one-entry JSON object, and that object's text is sent as
		// rdata.
		jsonParam.put("", keyword);
		nvps.add(new BasicNameValuePair("rdata", jsonParam.toString()));

		return ApiClient.execute(nvps);
	}
}
