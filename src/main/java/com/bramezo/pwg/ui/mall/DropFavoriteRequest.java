/*
 * Builds the remove-from-favorites call, which is identical to the add call except for method
 * my_favorite/drop. It sends method, uuid, millisecond rtime and a JSON rdata through ApiClient
 * with the activity's cookie store, and returns the raw response string unparsed.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//从收藏夹中删除
class DropFavoriteRequest implements Callable<String> {

	final GoodsDetailActivity activity;

	DropFavoriteRequest(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public String call() throws Exception {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("method", "my_favorite/drop"));
		params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));

		long systemTime = System.currentTimeMillis();
		// rtime is epoch milliseconds as a decimal string, e.g. "1700000000000".
		params.add(new BasicNameValuePair("rtime", systemTime + ""));
		JSONObject jsonObject = new JSONObject();
		// rdata becomes {"type":"goods","item_id":mGoodsId}. A JSONException from put leaves
		// call() through its throws clause.
		jsonObject.put("type", "goods");
		jsonObject.put("item_id", activity.mGoodsId);

		params.add(new BasicNameValuePair("rdata", jsonObject.toString()));

		String responseStr = ApiClient.request(params,
				activity.myCookieStore);
		return responseStr;
	}

}
