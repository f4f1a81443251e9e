/*
 * Builds the add-to-favorites call on whichever thread runs call(). It sends the form pairs
 * method, uuid, rtime and a JSON rdata naming the current goods through ApiClient with the
 * activity's cookie store, and returns the raw response string unparsed.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//添加到收藏夹
class AddFavoriteRequest implements Callable<String>{
	
	final GoodsDetailActivity activity;
	
	AddFavoriteRequest(GoodsDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public String call() throws Exception {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("method", "my_favorite/add"));
		params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));

		long systemTime = System.currentTimeMillis();
		// rtime is the current epoch time in milliseconds as a decimal string, e.g. 1700000000000
		// becomes "1700000000000".
		params.add(new BasicNameValuePair("rtime", systemTime + ""));
		JSONObject jsonObject = new JSONObject();
		// rdata becomes {"type":"goods","item_id":mGoodsId}. put can throw JSONException, which
		// call() passes on through its throws clause.
		jsonObject.put("type", "goods");
		jsonObject.put("item_id", activity.mGoodsId);

		params.add(new BasicNameValuePair("rdata", jsonObject.toString()));

		String responseStr = ApiClient.request(params,
				activity.myCookieStore);
		return responseStr;
	}

}
