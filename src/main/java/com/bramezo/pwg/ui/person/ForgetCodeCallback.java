/*
 * Handles the reply to ForgetCodeActivity's verification-code request. On "200" it opens
 * ForgetCode2Activity with the phone number as the "phone" extra and finishes the current screen.
 * Other codes show the server message and call jumpToLogin. Unparseable JSON shows the
 * map_load_error string, and a null reply does nothing.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.os.Bundle;

import com.bramezo.pwg.R;
import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetCodeCallback implements Callback{
	
	private final ForgetCodeActivity activity;
	
	ForgetCodeCallback(ForgetCodeActivity activity){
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
					// The intent is kept in the activity's intent field rather than in a local
					// variable.
					activity.intent = new Intent(activity,ForgetCode2Activity.class);
					Bundle bundle = new Bundle();
					bundle.putString("phone", activity.phone);
					activity.intent.putExtras(bundle);
					activity.startActivity(activity.intent);
					// finish() removes this screen from the back stack, so pressing Back on the
					// next step does not return here.
					activity.finish();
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
