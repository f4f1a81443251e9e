/*
 * Builds and sends the cart/add request for the spec currently picked in the goods detail screen,
 * and returns the raw response text for a callback to parse.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加规格到购物车
 */
class AddSpecToCartCallable implements Callable<String> {

    final GoodsDetailActivity activity;

    AddSpecToCartCallable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call() throws JSONException {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "cart/add"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        // rtime is the current wall-clock time in milliseconds, sent as decimal text.
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + rtime));
        JSONObject rdata = new JSONObject();
        // Both values are read from the activity at call time; quantity is turned into a string,
        // so an amount of 2 is sent as "2", and spec_id is whatever the color and size listeners
        // last set.
        rdata.put("quantity", "" + activity.amount);
        rdata.put("spec_id", activity.mSpecId);
        params.add(new BasicNameValuePair("rdata", rdata.toString()));
        Log.i(GoodsDetailActivity.TAG, "rdata: " + rdata.toString());
        String str = ApiClient.requestWithCookies(params, activity.myCookieStore);
        return str;
    }
}
