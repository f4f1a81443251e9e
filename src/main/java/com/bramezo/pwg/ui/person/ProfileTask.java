/*
 * Requests member/getprofile with an empty rdata and returns the reply parsed as a JSONObject, or
 * null when ApiClient returns null. The code field is not checked here; ProfileCallback checks it.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class ProfileTask implements Callable<JSONObject> {
    final LoginActivity activity;
    
    ProfileTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public JSONObject call() throws Exception {
        return requestProfile();
    }

    public JSONObject requestProfile() throws Exception {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", "member/getprofile"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        long stamp = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + stamp));
        // rdata is an empty JSON array here, while the other requests send an object.
        params.add(new BasicNameValuePair("rdata", "[]"));
        String result = ApiClient.request(params, activity.manager);
        if (result != null) {
            // The reply is logged before parsing, so a body that fails to parse is still visible.
            Log.i(LoginActivity.TAG, result);
            // A reply that is not valid JSON throws JSONException out of call() instead of
            // returning null.
            return new JSONObject(result);
        }else {
            return null;
        }
    }

}
