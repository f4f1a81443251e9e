/*
 * Posts the "upgrade/android" call for the about screen and returns the raw reply string. Unlike
 * the session-bound tasks it goes through ApiClient.post with no user or session object, and its
 * rdata is an empty JSON object rather than an empty array.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.bramezo.pwg.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 应用更新后台任务
 */
class AppUpgradeTask implements Callable<String> {

    final AboutActivity activity;

    AppUpgradeTask(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    public String call() {
        return requestUpgrade();
    }

    public String requestUpgrade() {
        // 发送请求并返回数据
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        //添加会话接口名称
        params.add(new BasicNameValuePair("method","upgrade/android"));
        //添加设备号
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        //添加当前时间戳
        long timestamp = System.currentTimeMillis();
        // Same millisecond timestamp field as the other tasks, converted to text.
        params.add(new BasicNameValuePair("rtime", timestamp + ""));
        //添加请求参数
        params.add(new BasicNameValuePair("rdata","{}"));
        //返回接口返回的信息字符串，未登陆
        return ApiClient.post(params);
    }
}
