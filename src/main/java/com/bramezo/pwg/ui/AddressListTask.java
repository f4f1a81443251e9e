/*
 * Builds the form fields for the "my_address/index" call and posts them through ApiClient with the
 * personal activity's user object, returning the raw reply string that AddressListCallback parses.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.bramezo.pwg.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 后台任务
 */
class AddressListTask implements Callable<String> {

    final PersonalActivity activity;

    AddressListTask(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    public String call() {
        return requestAddressList();
    }

    public String requestAddressList() {

        // Pairs are posted in the order they are added; rdata is the literal JSON empty-array
        // text.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        //添加会话接口名称
        params.add(new BasicNameValuePair("method","my_address/index"));
        //添加设备号
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        //添加当前时间戳
        long timestamp = System.currentTimeMillis();
        // rtime is the current time in milliseconds, sent as its decimal text.
        params.add(new BasicNameValuePair("rtime",timestamp + ""));
        //添加请求参数
        params.add(new BasicNameValuePair("rdata","[]"));
        // 发送请求并返回数据
        return ApiClient.postWithSession(params,activity.user);
    }
}
