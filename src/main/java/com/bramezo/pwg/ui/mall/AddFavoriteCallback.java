/*
 * Parses the add-to-favorites JSON reply. On code "200" it shows a success text, sets is_collect
 * to 1 and swaps the collect button's image. Any other code shows the server's message and passes
 * the code to jumpToLogin. A null response is ignored.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class AddFavoriteCallback implements Callback<String> {

	final GoodsDetailActivity activity;

	AddFavoriteCallback(GoodsDetailActivity activity) {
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
					activity.DisPlay("收藏成功");
					activity.mGoodsDetail.setIs_collect(1);
					activity.mCollectBtn
							.setImageResource(2130837633);
				} else {
					// getString throws JSONException when "message" is absent, so such a reply
					// reaches neither DisPlay nor jumpToLogin and only prints the trace.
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
