/*
 * Handles the reply to a verification-code request on ForgetCode2Activity. A "200" code starts the
 * resend countdown. Other codes show the server message and call jumpToLogin. Unparseable JSON
 * shows the map_load_error string, and a null reply does nothing.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.R;
import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetCode2CodeCallback implements Callback{
	
	private final ForgetCode2Activity activity;
	
	ForgetCode2CodeCallback(ForgetCode2Activity activity){
		this.activity = activity;
	}

	@Override
	public void onCallback(Object arg) {
		handleCodeResponse((String)arg);
	}
	
	public void handleCodeResponse(String resp) {
		if (resp != null) {
			try {
				JSONObject jsonRep = new JSONObject(resp);
				String code = jsonRep.getString("code");
				if (code != null && code.equals("200")) {
					// The timer disables the resend button while it ticks and re-enables it when
					// it finishes.
					activity.countDownTimer.start();
				} else {
					String message = jsonRep.getString("message");
					activity.DisPlay(message);
					activity.jumpToLogin(code);
				}
			} catch (JSONException e) {
				activity.DisPlay(activity.getString(R.string.map_load_error));
				e.printStackTrace();
			}
		}
	}
}
