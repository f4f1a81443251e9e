/*
 * Builds the "my_address/index" request for CartActivity and sends it with the activity's user. It
 * returns ApiClient.request's raw String unparsed, leaving JSON handling to a callback.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.bramezo.pwg.net.ApiClient;

import org.apache.http.message.BasicNameValuePair;

class CartAddressListTask implements Callable {
    final CartActivity activity;

    CartAddressListTask(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public Object call() {
        return fetchAddressList();
    }

    public String fetchAddressList() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("method", "my_address/index"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        // rtime is the current time in milliseconds written as a decimal string, e.g. 1234 is sent
        // as "1234". rdata is an empty JSON array, so no arguments are sent.
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + rtime));
        params.add(new BasicNameValuePair("rdata", "[]"));
        String response = ApiClient.request(params, activity.user);
        return response;
    }
}
