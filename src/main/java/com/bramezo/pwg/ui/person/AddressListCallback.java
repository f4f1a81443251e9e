/*
 * Parses the reply to the address-list request. A code of 200 hands the whole JSON object to
 * AddressActivity.parseAddressList; otherwise the server message is shown and the code is passed
 * to jumpToLogin.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class AddressListCallback implements Callback {

	final AddressActivity activity;
	AddressListCallback(AddressActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallback(Object result) {
		handleAddressList((String)result);
	}
	
	public void handleAddressList(String result) {
		if (result != null) {
			Log.i(AddressActivity.TAG, result);
			try {
				JSONObject obj = new JSONObject(result);
				// getString coerces values, so a numeric 200 also matches "200"; a missing code
				// key throws JSONException, which is only printed.
				String code = obj.getString("code");
				if (code != null && code.equals("200")) {
					// 处理正确的情况
					activity.parseAddressList(obj);
				} else {
					String msg = obj.getString("message");
					activity.DisPlay(msg);
					activity.jumpToLogin(code);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
