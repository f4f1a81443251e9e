/*
 * Builds the "cart1/index" request for CartActivity, sends it with activity.user, and returns
 * ApiClient.request's raw response String for a callback to parse.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.bramezo.pwg.net.ApiClient;

import org.apache.http.message.BasicNameValuePair;

class CartListTask implements Callable {
    final CartActivity activity;

    CartListTask(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public Object call() {
        return fetchCartList();
    }

    public String fetchCartList() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("method", "cart1/index"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        // rtime is the current time in milliseconds as a string, e.g. 1234 becomes "1234". rdata
        // is an empty JSON object.
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + rtime));
        params.add(new BasicNameValuePair("rdata", "{}"));
        String response = ApiClient.request(params, activity.user);
        return response;
    }
}
