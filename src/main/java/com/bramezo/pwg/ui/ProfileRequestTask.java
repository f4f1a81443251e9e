/*
 * Sends "member/getprofile" through ApiClient.requestWithDataManager together with the
 * application's cookie store. It logs the raw reply and returns it parsed as a JSONObject, or null
 * when the reply is null. Unlike the string-returning tasks, call returns the parsed object, which
 * matches the JSONObject cast in ProfileResponseCallback.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ProfileRequestTask implements Callable {

    private final IndexActivity activity;

    ProfileRequestTask(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(){
        return requestProfile();
    }
    
    public JSONObject requestProfile() {
        try {
            JSONObject jo;
            // 设置请求参数
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("method", "member/getprofile"));
            String uuid = "AECDESD-AN-PHONE";
            params.add(new BasicNameValuePair("uuid", uuid));
            long rtime = System.currentTimeMillis();
            params.add(new BasicNameValuePair("rtime", rtime + ""));
            // rdata is an empty JSON array here, while the upgrade request sends an empty object.
            params.add(new BasicNameValuePair("rdata", "[]"));

            // The shared cookie store from BaseApplication is handed to the client along with the
            // parameters.
            String result = ApiClient.requestWithDataManager(params, BaseApplication.getInstance().getCookieStore());

            if (result != null) {
                Log.i(IndexActivity.TAG, result);
                jo = new JSONObject(result);
            } else {
                jo = null;
            }

            return jo;
        } catch (JSONException e) {
            // Invalid JSON in the reply escapes call as the checked JSONException.
            throw sneakyThrow(e);
        }
    }

    // 不经包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
    
}
