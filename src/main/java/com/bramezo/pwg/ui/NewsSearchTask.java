/*
 * A background job that sends an article search: form pairs of method, a fixed uuid, the current
 * time in milliseconds and a JSON rdata payload. It returns the reply string from
 * ApiClient.execute.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class NewsSearchTask implements Callable {

	final SearchNewsActivity activity;

	NewsSearchTask(SearchNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() throws Exception {
		return fetchNewsSearch();
	}

	public String fetchNewsSearch() throws Exception {
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		nvps.add(new BasicNameValuePair("method", "article/search"));
		nvps.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));

		long rtime = System.currentTimeMillis();
		nvps.add(new BasicNameValuePair("rtime", "" + rtime));

		JSONObject jsonParam = new JSONObject();
		// The keyword is read when call() runs, not when the task is built. For "tea", rdata
		// becomes {"keyword":"tea"}.
		jsonParam.put("keyword", activity.keyword);
		nvps.add(new BasicNameValuePair("rdata", jsonParam.toString()));

		return ApiClient.execute(nvps);
	}
}
