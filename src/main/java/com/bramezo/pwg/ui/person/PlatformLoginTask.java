/*
 * Sends a third-party login request, member/platform, built from the nickname, platform, udid and
 * portrait given at construction. The raw reply is logged under LoginActivity.TAG and the task
 * returns true only when the reply's code is 200. Like the password login, it sends through the
 * activity's manager and uses the same uuid and rtime fields.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class PlatformLoginTask implements Callable<Boolean> {

    final LoginActivity activity;
    /**
     * Fixed at construction and copied unchanged into rdata on each call.
     */
    final String nickname, platform, udid, portrait;

    PlatformLoginTask(LoginActivity activity, String nickname, String platform,
            String udid, String portrait) {
        this.activity = activity;
        this.nickname = nickname;
        this.platform = platform;
        this.udid = udid;
        this.portrait = portrait;
    }

    @Override
    public Boolean call() throws Exception {
        return requestPlatformLogin();
    }

    public Boolean requestPlatformLogin() throws Exception {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", "member/platform"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        long stamp = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + stamp));
        JSONObject rData = new JSONObject();
        rData.put("nickname", nickname);
        rData.put("platform", platform);
        rData.put("udid", udid);
        rData.put("portrait", portrait);
        // pwg_pass is sent with every platform login as a fixed value, alongside the four fields
        // above.
        rData.put("pwg_pass", "PWG_PASS_PLACEHOLDER");
        params.add(new BasicNameValuePair("rdata", rData.toString()));
        String result = ApiClient.request(params, activity.manager);
        // A null reply gives false; a reply without a code key throws JSONException out of call().
        if (result != null) {
            // The whole reply is logged before parsing, so a malformed body still shows up in the
            // log.
            Log.i(LoginActivity.TAG, result);
            JSONObject resJsonObj = new JSONObject(result);
            String code = resJsonObj.getString("code");
            if (code != null && code.equals("200")) {
                return true;
            }
        }
        return false;
    }

}
