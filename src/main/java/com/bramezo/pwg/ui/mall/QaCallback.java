/*
 * Parses a JSON reply with code and message fields. Non-"200" codes show the message and pass the
 * code to jumpToLogin, while "200" shows a fixed success text.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class QaCallback implements Callback<String> {

	final GoodsDetailActivity activity;

	QaCallback(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * A "200" response confirms the goods-code scan with a toast; other codes show the message.
	 */
	@Override
	public void onCallback(String response) {
		// A null response, or a JSONException from a missing key, changes nothing on screen apart
		// from the logged trace.
		if (response != null) {
			Log.i(activity.TAG, response);

			try {
				JSONObject jsonObject = new JSONObject(response);
				String code = jsonObject.getString("code");
				if (code == null || !code.equals("200")) {
					// Without "message", the exception fires here and jumpToLogin is skipped.
					String message = jsonObject.getString("message");
					activity.DisPlay(message);
					activity.jumpToLogin(code);
				} else {
					activity.DisPlay("扫码成功");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
