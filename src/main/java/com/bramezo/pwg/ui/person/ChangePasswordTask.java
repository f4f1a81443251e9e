/*
 * Submits a password change for a ChangePasswordActivity and returns whether the server accepted
 * it. The old, new and confirmation passwords are packed as a JSON string into rdata, beside
 * method, uuid and a millisecond rtime. The request is posted with the activity's appState through
 * ApiClient.requestWithCookies. Only a reply whose "code" is "200" yields true, the Boolean that
 * ChangePasswordResultCallback casts to.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class ChangePasswordTask implements Callable<Object> {
	final ChangePasswordActivity activity;
	final String oldPassword;
	final String newPassword;
	final String confirmPassword;

	ChangePasswordTask(ChangePasswordActivity changePasswordActivity,
			String oldPwd, String newPwd, String confirmPwd) {
		this.activity = changePasswordActivity;
		this.oldPassword = oldPwd;
		this.newPassword = newPwd;
		this.confirmPassword = confirmPwd;
	}

	@Override
	public Object call() throws Exception {
		return updatePassword();
	}

	public Boolean updatePassword() throws Exception {
		List<NameValuePair> apiParams = new ArrayList<NameValuePair>();
		apiParams.add(new BasicNameValuePair("method", "member/password"));
		apiParams.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long unixTime = System.currentTimeMillis();
		apiParams.add(new BasicNameValuePair("rtime", "" + unixTime));
		JSONObject send = new JSONObject();
		send.put("orig_password", oldPassword);
		send.put("new_password", newPassword);
		// The confirmation is sent alongside the new password rather than compared with it here.
		send.put("confirm_password", confirmPassword);
		apiParams.add(new BasicNameValuePair("rdata",send.toString()));
		String response = ApiClient.requestWithCookies(apiParams,activity.appState);
		if (response != null) {
			Log.i(ChangePasswordActivity.TAG, response);
			JSONObject json = new JSONObject(response);
			String code = json.getString("code");
			if (code != null && code.equals("200")) {
				return true;
			} else {
				// A non-200 code is passed to jumpToLogin, then false follows. A null reply
				// returns false without calling it, and malformed JSON throws out of call().
				activity.jumpToLogin(code);
			}
		}
		return false;
	}
}
