/*
 * Handles the reply to a setting request from AddressActivity. A code of 200 shows a success
 * message and the screen stays open; any other code shows the server message and passes the code
 * to jumpToLogin.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理设置请求结果的回调
 */
class SettingResultCallback implements Callback {
	final AddressActivity activity;
	SettingResultCallback(AddressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCallback(Object result) {
		handleSettingResult((String) result);
	}
	public void handleSettingResult(String result) {
		if (result != null) {
			Log.i(AddressActivity.TAG, result);
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.getString("code");
				if (code != null && code.equals("200")) {
					activity.DisPlay("设置成功！");
				} else {
					String msg = obj.getString("message");
					activity.DisPlay(msg);
					activity.jumpToLogin(code);
				}
			} catch (JSONException e) {
				// Unparseable JSON, or a missing code or message key, ends here with a printed
				// stack trace and no message on screen.
				e.printStackTrace();
			}
		}
	}	
}
