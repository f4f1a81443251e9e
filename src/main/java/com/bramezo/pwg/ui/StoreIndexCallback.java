/*
 * Handles the reply to a store index request. On code "200" it passes the parsed object to
 * openStore; otherwise it shows the server's "message". A null result is skipped, and JSON errors
 * are only printed.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class StoreIndexCallback implements Callback {

	final SearchActivity activity;

	StoreIndexCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Object obj) {
		handleStoreIndex((String) obj);
	}

	public void handleStoreIndex(String result) {
		if (result != null) {
			Log.i(SearchActivity.TAG, result);
			try {
				// 解析json数据
				JSONObject jsonObj = new JSONObject(result);
				String code = jsonObj.getString("code");
				if (code != null && code.equals("200")) {

					activity.openStore(jsonObj);
				} else {
					String message = jsonObj.getString("message");
					// A reply without "message" throws here and ends in the catch block.
					activity.DisPlay(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
