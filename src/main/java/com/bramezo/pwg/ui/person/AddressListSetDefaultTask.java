/*
 * Asks the server to make one saved address the default when run as a Callable. call delegates to
 * setDefaultAddress, which packs the method name, a fixed uuid, a timestamp and the JSON-encoded
 * address id into form pairs and returns the ApiClient response string.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class AddressListSetDefaultTask implements Callable<String> {
    
    final AddressActivity activity;
    final String addrId;

    AddressListSetDefaultTask(AddressActivity activity, String addrId) {
        this.activity = activity;
        this.addrId = addrId;
    }

    @Override
    public String call() throws Exception {
        return setDefaultAddress();
    }

    public String setDefaultAddress() throws Exception {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", "my_address/set_default"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        long stamp = System.currentTimeMillis();
        // rtime is the current epoch time in milliseconds, written as a decimal string.
        params.add(new BasicNameValuePair("rtime", "" + stamp));

        JSONObject rData = new JSONObject();
        rData.put("addr_id", addrId);
        // The address id travels inside a JSON object serialized into the single rdata parameter.
        params.add(new BasicNameValuePair("rdata", rData.toString()));

        return ApiClient.request(params, activity.appState);
    }

}
