/*
 * Sends the new password, phone number and verification code from ForgetCode3Activity, and reduces
 * the reply to a Boolean. The pairs are the find_password/set_password method, a fixed uuid, the
 * send time in milliseconds and a JSON rdata. The reply is parsed in call() itself rather than in
 * a callback, and true is returned only when its code is "200".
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

class SetPasswordTask implements Callable<Object> {

	private final ForgetCode3Activity activity;
	
	SetPasswordTask(ForgetCode3Activity activity){
		this.activity = activity;
	}
	@Override
	public Object call() throws Exception {
		return requestSetPassword();
	}
	
	public Boolean requestSetPassword() throws Exception {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("method","find_password/set_password"));
        pairs.add(new BasicNameValuePair("uuid","AECDESD-AN-PHONE"));
        long rtime = System.currentTimeMillis();
        pairs.add(new BasicNameValuePair("rtime",rtime+""));
        JSONObject data = new JSONObject();
        data.put("new_password", activity.password);
        data.put("mobile_phone", activity.phone);
        // The activity's password, phone and code fields are read when the task runs, not when it
        // is built.
        data.put("code", activity.code);
        pairs.add(new BasicNameValuePair("rdata", data.toString()));
        String resp = ApiClient.request(pairs,activity.manager);
        // A null reply skips parsing, so the method returns false.
        if (resp != null) {
        	Log.i(ForgetCode3Activity.TAG, resp);
        	// JSON errors are not caught here, so they propagate out of call() instead of
        	// producing false.
        	JSONObject jsonRep = new JSONObject(resp);
        	String code = jsonRep.getString("code");
        	if (code != null && code.equals("200")) {
        		return true;
        	} else {
        		// For any code other than "200", the code goes to jumpToLogin and the method then
        		// falls through to return false.
        		activity.jumpToLogin(code);
        	}
        }
		return false;
	}

}
