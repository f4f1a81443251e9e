/*
 * Requests the details of the goods whose id the activity holds in mGoodsId, through goods/index
 * with the activity's cookie store, and returns the response text for GoodsIndexCallback.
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

/**
 * 商品详情
 */
class GoodsIndexCallable implements Callable<String> {

    final GoodsDetailActivity activity;

    GoodsIndexCallable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call() throws JSONException {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "goods/index"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + rtime));
        JSONObject reqData = new JSONObject();
        // Only the id is sent in rdata; JSONObject.put can throw JSONException, which call()
        // passes on to whoever runs it.
        reqData.put("id", activity.mGoodsId);
        params.add(new BasicNameValuePair("rdata", reqData.toString()));
        String str = ApiClient.requestWithCookies(params, activity.myCookieStore);
        return str;
    }
}
