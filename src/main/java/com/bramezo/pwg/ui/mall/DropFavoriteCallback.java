/*
 * Parses the remove-from-favorites JSON reply. On code "200" it shows a success text, sets
 * is_collect back to 0 and swaps the collect button's image. Any other code shows the server's
 * message and passes the code to jumpToLogin. A null response is ignored.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class DropFavoriteCallback implements Callback<String> {

	final GoodsDetailActivity activity;

	DropFavoriteCallback(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(String response) {
		if (response != null) {
			Log.i(activity.TAG, response);
			try {
				JSONObject jsonObject = new JSONObject(response);
				String code = jsonObject.getString("code");
				if (code != null && code.equals("200")) {
					activity.DisPlay("取消收藏成功");
					activity.mGoodsDetail.setIs_collect(0);
					activity.mCollectBtn
							.setImageResource(2130837632);
				} else {
					// getString throws JSONException when "message" is absent, so such a reply
					// skips DisPlay and jumpToLogin and only prints the trace.
					String message = jsonObject.getString("message");
					activity.DisPlay(message);

					activity.jumpToLogin(code);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
