/*
 * A background job for one page of store search results. It builds the standard method, uuid and
 * rtime pairs plus a JSON rdata payload, logs that payload, and sends it with the activity's
 * session.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class SearchStoreTask implements Callable {

	final SearchActivity activity;

	SearchStoreTask(SearchActivity activity) {
		this.activity = activity;

	}

	@Override
	public Object call() throws Exception {
		return fetchSearchStore();
	}

	public String fetchSearchStore() throws Exception {
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		nvps.add(new BasicNameValuePair("method", "search/store"));
		nvps.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));

		long rtime = System.currentTimeMillis();
		nvps.add(new BasicNameValuePair("rtime", "" + rtime));

		JSONObject jsonParam = new JSONObject();
		// Keyword and page are read from the activity when call() runs. For keyword "tea" on page
		// 2, rdata is {"keyword":"tea","region_id":"","page":2,"count":"15"}.
		jsonParam.put("keyword", activity.keyword);
		jsonParam.put("region_id", "");
		jsonParam.put("page", activity.storePage);
		// The page size is sent as the string "15", while page is sent as a number.
		jsonParam.put("count", "15");

		nvps.add(new BasicNameValuePair("rdata", jsonParam.toString()));
		Log.i(SearchActivity.TAG, "rdata: " + jsonParam.toString());

		return ApiClient.execute(nvps, activity.session);
	}
}
