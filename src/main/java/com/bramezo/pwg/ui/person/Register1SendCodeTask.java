/*
 * Asks the server, via member/register_getcode, to send a registration code to the phone number
 * held by Register1Activity. It returns the raw reply string unparsed, so the caller decides what
 * success means.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class Register1SendCodeTask implements Callable<String> {
    final Register1Activity activity;

    Register1SendCodeTask(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public String call() throws Exception {
        return requestRegisterCode();
    }

    public String requestRegisterCode() throws Exception {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", "member/register_getcode"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        long stamp = System.currentTimeMillis();
        // rtime is the current time in milliseconds, sent as text.
        params.add(new BasicNameValuePair("rtime", "" + stamp));
        JSONObject rData = new JSONObject();
        // Only the phone goes in rdata, e.g. {"mobile_phone":"..."}.
        rData.put("mobile_phone", activity.phone);
        params.add(new BasicNameValuePair("rdata", rData.toString()));
        // A null reply or any other reply is passed through unchanged.
        return ApiClient.request(params, activity.manager);
    }

}
