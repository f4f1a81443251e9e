/*
 * Builds the member/login request from LoginActivity's username and password, sends it through
 * ApiClient with the activity's manager, and reduces the reply to true only when its code field
 * equals the string 200.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class LoginTask implements Callable<Boolean> {
    final LoginActivity activity;

    LoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call() throws Exception {
        return requestLogin();
    }

    public Boolean requestLogin() throws Exception {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", "member/login"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        // rtime carries the current time in milliseconds as a decimal string.
        long stamp = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + stamp));
        // Both credentials travel as one JSON string in the rdata parameter, e.g.
        // {"user_name":"a","password":"b"}.
        JSONObject rData = new JSONObject();
        rData.put("user_name", activity.username);
        rData.put("password", activity.password);
        params.add(new BasicNameValuePair("rdata", rData.toString()));
        String result = ApiClient.request(params, activity.manager);
        // A null reply gives false without parsing; a reply that is not JSON or has no code key
        // throws JSONException out of call().
        if (result != null) {
            JSONObject resJsonObj = new JSONObject(result);
            String code = resJsonObj.getString("code");
            if (code != null && code.equals("200")) {
                return true;
            }
        }
        return false;
    }

}
