/*
 * Handles the article search reply. It logs the raw string and parses it as JSON. Code "200"
 * passes the whole object to parseArticles; any other code shows the server's "message". A null
 * result is skipped, and parse errors are only printed.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class NewsSearchCallback implements Callback {

	final SearchNewsActivity activity;

	NewsSearchCallback(SearchNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Object obj) {
		handleNewsSearch((String) obj);
	}

	public void handleNewsSearch(String result) {

		if (result != null) {
			Log.i(SearchNewsActivity.TAG, result);
			try {
				// 解析json数据
				JSONObject jsonObj = new JSONObject(result);
				String code = jsonObj.getString("code");
				if (code != null && code.equals("200")) {

					activity.parseArticles(jsonObj);

				} else {
					// If "message" is absent, getString throws and control falls into the catch
					// block.
					String message = jsonObj.getString("message");
					activity.DisPlay(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
