/*
 * Sends the goods/qa call for the current goods through ApiClient with the activity's cookie
 * store, and returns the raw response string. It carries the usual method, uuid and millisecond
 * rtime pairs plus a JSON rdata.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class QaRequest implements Callable<String> {

	final GoodsDetailActivity activity;

	QaRequest(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public String call() throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("method", "goods/qa"));
		params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));

		long systemTime = System.currentTimeMillis();
		params.add(new BasicNameValuePair("rtime", systemTime + ""));
		JSONObject jsonObject = new JSONObject();
		// The key here is "id", not "item_id" as in the favorite calls, giving rdata
		// {"id":mGoodsId}.
		jsonObject.put("id", activity.mGoodsId);

		params.add(new BasicNameValuePair("rdata", jsonObject.toString()));

		String responseStr = ApiClient.request(params, activity.myCookieStore);
		return responseStr;
	}

}
