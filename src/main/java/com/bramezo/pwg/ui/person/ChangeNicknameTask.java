/*
 * Sends a nickname change for a ChangeNicknameActivity and reports whether the server accepted it.
 * call() builds the method, uuid, rtime and rdata form parameters and posts them with the
 * activity's appState through ApiClient.requestWithCookies. It returns true only when the reply's
 * "code" is "200", as the Boolean that ChangeNicknameResultCallback casts to.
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

class ChangeNicknameTask implements Callable<Object> {
	final ChangeNicknameActivity activity;
	final String nickname;

	ChangeNicknameTask(ChangeNicknameActivity changeNicknameActivity,
			String newNickname) {
		this.activity = changeNicknameActivity;
		this.nickname = newNickname;
	}

	@Override
	public Object call() throws Exception {
		return updateNickname();
	}

	public Boolean updateNickname() throws Exception {
		List<NameValuePair> apiParams = new ArrayList<NameValuePair>();
		apiParams.add(new BasicNameValuePair("method", "member/profile"));
		apiParams.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long unixTime = System.currentTimeMillis();
		// currentTimeMillis gives milliseconds, not seconds, so rtime is a millisecond count
		// written as a decimal string.
		apiParams.add(new BasicNameValuePair("rtime", "" + unixTime));
		JSONObject send = new JSONObject();
		send.put("user_name", nickname);
		apiParams.add(new BasicNameValuePair("rdata",send.toString()));
		String response = ApiClient.requestWithCookies(apiParams,activity.appState);
		if (response != null) {
			Log.i(ChangeNicknameActivity.TAG, response);
			JSONObject json = new JSONObject(response);
			String code = json.getString("code");
			if (code != null && code.equals("200")) {
				return true;
			} else {
				// Any non-200 code goes to jumpToLogin before false is returned. A null reply
				// returns false without calling it. Malformed JSON or a missing "code" key throws
				// out of call().
				activity.jumpToLogin(code);
			}
		}
		return false;
	}
}
