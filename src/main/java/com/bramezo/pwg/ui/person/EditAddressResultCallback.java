/*
 * Handles an address edit reply for an AddressEditActivity. A "code" of "200" passes a success
 * message to DisPlay and finishes the activity. Any other code shows the server's "message" and
 * then calls jumpToLogin with the code. A null reply does nothing.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.callback.Callback;

class EditAddressResultCallback implements Callback {
	final AddressEditActivity activity;

	EditAddressResultCallback(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onCallback(Object result) {
		handleEditResponse((String) result);
	}

	public void handleEditResponse(String result) {
		if (result != null) {
			Log.i(AddressEditActivity.TAG, result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");
				if (code != null && code.equals("200")) {
					activity.DisPlay("地址修改成功");
					activity.finish();
				} else {
					// If "message" is missing, getString throws before DisPlay and jumpToLogin
					// run, and the catch only prints the trace.
					String message=jsonObject.getString("message");
					activity.DisPlay(message);
					activity.jumpToLogin(code);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
