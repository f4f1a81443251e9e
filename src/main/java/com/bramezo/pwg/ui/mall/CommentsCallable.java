/*
 * Fetches comments for the current goods id through goods/comments and returns the raw response;
 * unlike the cart and goods detail requests, it goes through ApiClient.request with no cookie
 * store.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class CommentsCallable implements Callable<String> {

    final GoodsDetailActivity activity;

    CommentsCallable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call() throws JSONException {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("method", "goods/comments"));
        nameValuePairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        // rtime is the time of this call in milliseconds.
        long rtime = System.currentTimeMillis();
        nameValuePairs.add(new BasicNameValuePair("rtime", "" + rtime));
        JSONObject reqData = new JSONObject();
        reqData.put("id", activity.mGoodsId);
        // Fixed paging: always page "1" with count "3", both sent as strings; no other page is
        // requested here.
        reqData.put("page", "1");
        reqData.put("count", "3");
        nameValuePairs.add(new BasicNameValuePair("rdata", reqData.toString()));
        String str = ApiClient.request(nameValuePairs);
        return str;
    }
}
