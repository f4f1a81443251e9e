/*
 * Posts "article/view" without a session, sending the activity's articleId as article_id inside
 * the rdata JSON, and returns the raw reply that NewsArticleCallback parses. Building rdata is
 * what can throw JSONException, which call() passes on.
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
class NewsArticleTask implements Callable<String> {

    final NewsDetailsActivity activity;

    NewsArticleTask(NewsDetailsActivity newsDetailsActivity) {
        activity = newsDetailsActivity;
    }

    public String call() throws JSONException {
        return requestArticle();
    }
    public String requestArticle() throws JSONException {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        //添加会话接口名称
        params.add(new BasicNameValuePair("method","article/view"));
        //添加设备号
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        //添加当前时间戳
        long timestamp = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", timestamp + ""));
        //添加请求参数

        JSONObject json = new JSONObject();
        // articleId is read from the activity when the task runs, so the id held at that moment is
        // the one sent.
        json.put("article_id", activity.articleId);
        // rdata is the JSON text of an object holding only article_id.
        params.add(new BasicNameValuePair("rdata", json.toString()));
        // 发送请求并返回数据
        return ApiClient.post(params);
    }
}
