/*
 * Sends the "cart/drop" request for the cart entry at a given list position and returns
 * ApiClient.request's raw String. DropCartItemCallback takes a matching position so it can remove
 * that row when the reply reports success.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class DropCartItemTask implements Callable {
    final CartActivity activity;
    final int position;

    DropCartItemTask(CartActivity cartActivity,int listPosition) {
        activity = cartActivity;
        position = listPosition;
    }

    @Override
    public Object call() throws Exception {
        return dropCartItem();
    }

    public String dropCartItem() throws JSONException {

        List params = new ArrayList();
        params.add(new BasicNameValuePair("method", "cart/drop"));
        params.add(new BasicNameValuePair("uuid","AECDESD-AN-PHONE"));
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime",""+rtime));
        // rdata is a JSON object holding only that entry's rec_id. The entry is read from
        // goodsList when call runs, so an out-of-range position throws before any request is sent.
        JSONObject data = new JSONObject();
        data.put("rec_id", activity.goodsList.get(position).getRecId());
        params.add(new BasicNameValuePair("rdata", data.toString()));
        String response = ApiClient.request(params,activity.user);
        return response;
    }
}
