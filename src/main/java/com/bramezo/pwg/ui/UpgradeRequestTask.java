/*
 * Asks "upgrade/android" for release information and returns the raw reply string from
 * ApiClient.request. No JSON is built locally, so call has no checked exception to handle.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.bramezo.pwg.net.ApiClient;

class UpgradeRequestTask implements Callable {

    private final IndexActivity activity;

    UpgradeRequestTask(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return requestUpgradeInfo();
    }
    
    public String requestUpgradeInfo() {

        // 设置请求参数
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "upgrade/android"));
        String uuid = "AECDESD-AN-PHONE";
        params.add(new BasicNameValuePair("uuid", uuid));
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", rtime + ""));
        // An empty object "{}" is sent here, where the region and profile requests send "[]".
        params.add(new BasicNameValuePair("rdata", "{}"));

        return ApiClient.request(params);
    }
    
}
