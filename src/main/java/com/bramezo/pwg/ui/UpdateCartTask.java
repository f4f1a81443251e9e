/*
 * Sends a "cart/update" request that sets the quantity of the cart entry at a list position. It
 * returns ApiClient.request's raw response String.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateCartTask implements Callable {
    final CartActivity activity;
    final int position;
    final int quantity;

    /**
     * position and quantity are fixed at construction, but the goods entry itself is looked up
     * only when call runs.
     */
    UpdateCartTask(CartActivity cartActivity,int listPosition,int count) {
        activity = cartActivity;
        position = listPosition;
        quantity = count;
    }

    @Override
    public Object call() throws Exception {
        return updateCart();
    }

    public String updateCart() throws JSONException {

        List params = new ArrayList();
        params.add(new BasicNameValuePair("method", "cart/update"));
        params.add(new BasicNameValuePair("uuid","AECDESD-AN-PHONE"));
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime",""+rtime));
        JSONObject data = new JSONObject();
        // rdata carries the entry's spec_id and the quantity as a string, e.g. quantity 3 is sent
        // as "3" rather than the number 3.
        data.put("spec_id", activity.goodsList.get(position).getSpecId());
        data.put("quantity", ""+quantity);
        params.add(new BasicNameValuePair("rdata", data.toString()));
        String response = ApiClient.request(params,activity.user);
        return response;

    }
}
