/*
 * Posts "search/index" over the search activity's session with keyword, page and fixed region and
 * count values in rdata, returning the raw reply that SearchCallback parses.
 */
package com.bramezo.pwg.ui;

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
class SearchTask implements Callable<String> {

    final SearchActivity activity;

    SearchTask(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public String call() throws JSONException {
        return requestSearch();
    }

    public String requestSearch() throws JSONException {

        // 发送请求并返回数据
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        //添加会话接口名称
        params.add(new BasicNameValuePair("method","search/index"));
        //添加设备号
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        //添加当前时间戳
        long timestamp = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", timestamp + ""));
        JSONObject json = new JSONObject();
        json.put("keyword", activity.keyword);
        json.put("region_id","0");
        // goodsPage is read when the task runs, so the page sent is whatever the activity holds at
        // that moment.
        json.put("page",activity.goodsPage);
        // region_id and count are sent as the strings "0" and "15", while page is sent as whatever
        // type goodsPage holds.
        json.put("count","15");

        params.add(new BasicNameValuePair("rdata", json.toString()));
        //返回接口返回的信息字符串
        return ApiClient.postWithSession(params,activity.session);
    }
}
