/*
 * Sends a cart/add request built from the activity's current quantity and selected spec id, and
 * returns the server's raw response string; JSON errors while building the payload propagate to
 * the caller.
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
 * 添加到购物车
 */
class AddToCartCallable implements Callable<String> {

    final GoodsDetailActivity activity;

    AddToCartCallable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call() throws JSONException {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "cart/add"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        // Millisecond timestamp of this call, sent as the rtime field.
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + rtime));
        JSONObject rdata = new JSONObject();
        rdata.put("quantity", "" + activity.amount);
        rdata.put("spec_id", activity.mSpecId);
        params.add(new BasicNameValuePair("rdata", rdata.toString()));
        Log.i(GoodsDetailActivity.TAG, "rdata: " + rdata.toString());
        // The activity's cookie store is passed along, unlike the comments and store requests,
        // which use ApiClient.request without one.
        String str = ApiClient.requestWithCookies(params, activity.myCookieStore);
        return str;
    }
}
