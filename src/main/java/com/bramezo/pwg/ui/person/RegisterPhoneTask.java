/*
 * Completes registration with member/register_phone, sending the password, phone and code held by
 * Register3Activity. The reply is logged and the task returns true only for code 200. Any other
 * code is passed to the activity's jumpToLogin before false is returned. A null reply returns
 * false without that call.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class RegisterPhoneTask implements Callable<Boolean> {
    
    final Register3Activity activity;

    RegisterPhoneTask(Register3Activity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call() throws Exception {
        return registerPhone();
    }

    public Boolean registerPhone() throws Exception {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", "member/register_phone"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        long stamp = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + stamp));
        JSONObject rData = new JSONObject();
        rData.put("password", activity.password);
        rData.put("mobile_phone", activity.phone);
        // This code is the activity's verification code field, distinct from the reply's code read
        // below.
        rData.put("code", activity.code);
        params.add(new BasicNameValuePair("rdata", rData.toString()));
        String result = ApiClient.request(params, activity.member);
        if (result != null) {
            Log.i(Register3Activity.TAG, result);
            JSONObject resJsonObj = new JSONObject(result);
            // A reply without a code key throws JSONException out of call(), so jumpToLogin is not
            // reached.
            String code = resJsonObj.getString("code");
            if (code != null && code.equals("200")) {
                return true;
            }else {
                // jumpToLogin runs inside call(), on whatever thread executes this task.
                activity.jumpToLogin(code);
            }
        }
        return false;
    }

}
