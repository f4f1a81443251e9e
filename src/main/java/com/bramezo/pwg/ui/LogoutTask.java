/*
 * Posts "member/logout" with the personal activity's user object, logs the raw reply and parses it
 * into a JSONObject for LogoutCallback. A null reply yields null, while a reply that is not valid
 * JSON throws JSONException out of call().
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.bramezo.pwg.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台任务
 */
class LogoutTask implements Callable<JSONObject> {

    final PersonalActivity activity;

    LogoutTask(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    public JSONObject call() throws JSONException {
        return requestLogout();
    }

    public JSONObject requestLogout() throws JSONException {
        // 发送请求并返回数据
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        //添加会话接口名称
        params.add(new BasicNameValuePair("method","member/logout"));
        //添加设备号
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        //添加当前时间戳
        long timestamp = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", timestamp + ""));
        //添加请求参数
        params.add(new BasicNameValuePair("rdata","[]"));
        //返回接口返回的信息字符串
        String result = ApiClient.postWithSession(params,activity.user);
        // Stays null when ApiClient returns null, which LogoutCallback treats as nothing to do.
        JSONObject object = null;
        if(result != null) {
            // Logged before parsing, so a malformed body still appears in the log.
            Log.i(PersonalActivity.TAG, result);
            object = new JSONObject(result);
        }
        return object;
    }
}
