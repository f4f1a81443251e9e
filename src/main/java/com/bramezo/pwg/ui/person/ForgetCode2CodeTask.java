/*
 * Requests a verification code for the phone number held by ForgetCode2Activity. The name-value
 * pairs carry the find_password/getcode method, a fixed uuid, the send time in milliseconds and a
 * JSON rdata holding mobile_phone. ApiClient.request sends them with the activity's manager, and
 * the raw reply string is returned.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class ForgetCode2CodeTask implements Callable<Object>{

	private final ForgetCode2Activity activity;
	
	ForgetCode2CodeTask(ForgetCode2Activity activity){
		this.activity = activity;
	}
	@Override
	public Object call() throws Exception {
		return requestCode();
	}

	public String requestCode() throws Exception {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("method","find_password/getcode"));
        pairs.add(new BasicNameValuePair("uuid","AECDESD-AN-PHONE"));
        long rtime = System.currentTimeMillis();
        pairs.add(new BasicNameValuePair("rtime",rtime+""));
        JSONObject data = new JSONObject();
        // activity.phone is read when call() runs, not when the task is constructed.
        data.put("mobile_phone", activity.phone);
        pairs.add(new BasicNameValuePair("rdata", data.toString()));
        // Exceptions from building or sending the request are not caught here and propagate out of
        // call().
        return ApiClient.request(pairs,activity.manager);
	}

}
