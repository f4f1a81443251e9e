/*
 * Requests the page data for the store that sells the current goods, through store/index without a
 * cookie store, and returns the response text.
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
 * 店铺首页
 */
class StoreIndexCallable implements Callable<String> {

    final GoodsDetailActivity activity;

    StoreIndexCallable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call() throws JSONException {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "store/index"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + rtime));
        JSONObject reqData = new JSONObject();
        // The store id is read from mGoodsDetail, so the goods details must be loaded first; with
        // mGoodsDetail null, this line throws NullPointerException.
        reqData.put("id", activity.mGoodsDetail.getStoreId());
        params.add(new BasicNameValuePair("rdata", reqData.toString()));
        String str = ApiClient.request(params);
        return str;
    }
}
