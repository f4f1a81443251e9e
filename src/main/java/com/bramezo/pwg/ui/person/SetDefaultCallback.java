/*
 * Handles the reply to the set-default request made from AddressAddActivity. A code of 200 shows a
 * success message and closes the activity; any other code shows the server message and passes the
 * code to jumpToLogin.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class SetDefaultCallback implements Callback {
	final AddressAddActivity activity;
	
	SetDefaultCallback(AddressAddActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallback(Object result) {
		handleSetDefaultResult((String) result);
	}
	
	public void handleSetDefaultResult(String result) {
		// A null result is skipped entirely, leaving the activity open.
		if (result != null) {
			Log.i(AddressAddActivity.TAG, result);
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.getString("code");
				if (code != null && code.equals("200")) {
					activity.DisPlay("设置成功！");
					activity.finish();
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
