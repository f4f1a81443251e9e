/*
 * Handles the store search reply. It first schedules the refresh spinners to stop, then parses the
 * JSON. Code "200" goes to parseStores. Any other code shows the server message and passes the
 * code to jumpToLogin, which decides whether to open the login screen.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.R;
import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class SearchStoreCallback implements Callback {

	final SearchActivity activity;

	SearchStoreCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Object obj) {
		handleSearchStore((String) obj);
	}

	public void handleSearchStore(String result) {

		// This is posted before the null check, so the spinners stop 20 ms later even when the
		// request returned nothing.
		activity.mHandler.postDelayed(new HidePullRefreshRunnable(this), 20);

		if (result != null) {
			Log.i(SearchActivity.TAG, result);
			try {
				// 解析json数据
				JSONObject jsonObj = new JSONObject(result);
				String code = jsonObj.getString("code");
				if (code != null && code.equals("200")) {
					activity.parseStores(jsonObj);
				} else {
					String message = jsonObj.getString("message");
					activity.DisPlay(message);
					activity.jumpToLogin(code);
				}
			} catch (JSONException e) {
				// A reply that is not valid JSON, or lacks "code" or "message", shows the
				// parse_error string.
				activity.showMessage(activity.getString(R.string.parse_error));
				e.printStackTrace();
			}
		}

	}

}
