/*
 * Reports a set-default reply on an AddressEditActivity. A "code" of "200" passes a success
 * message to DisPlay and, unlike the edit reply, keeps the activity open. Other codes show the
 * server's "message" and go to jumpToLogin.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.callback.Callback;

class SetDefaultResultCallback implements Callback {
	final AddressEditActivity activity;

	SetDefaultResultCallback(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onCallback(Object result) {
		handleSetDefaultResponse((String) result);
	}

	public void handleSetDefaultResponse(String result) {
		if (result != null) {
			Log.i(AddressEditActivity.TAG, result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");
				if (code != null && code.equals("200")) {
					activity.DisPlay("设置成功！");
				} else {
					// A missing "message" key throws here, so neither DisPlay nor jumpToLogin
					// runs; the catch only prints the trace.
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
