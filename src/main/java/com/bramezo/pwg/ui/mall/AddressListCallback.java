/*
 * Parses the address-list JSON reply. Code "200" hands the whole object to parseAddress, and any
 * other code shows the server's message and passes the code to jumpToLogin. A null response is
 * ignored.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class AddressListCallback implements Callback<String>{

	final GoodsDetailActivity activity;
	
	AddressListCallback(GoodsDetailActivity activity) {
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
					activity.parseAddress(jsonObject);
				} else {
					// If "message" is missing, a JSONException is caught below and jumpToLogin is
					// never reached.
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
