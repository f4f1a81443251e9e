/*
 * Requests the current cart contents through cart1/index, using the activity's cookie store, and
 * returns the raw response text.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 查询购物车
 */
class CartIndexCallable implements Callable<String> {

    final GoodsDetailActivity activity;

    CartIndexCallable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "cart1/index"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + rtime));
        // rdata carries no fields and is sent as {}; since nothing is put, call() needs no
        // JSONException clause, and matching the current goods is left to CartIndexCallback.
        JSONObject reqData = new JSONObject();
        params.add(new BasicNameValuePair("rdata", reqData.toString()));
        String str = ApiClient.requestWithCookies(params, activity.myCookieStore);
        return str;
    }
}
