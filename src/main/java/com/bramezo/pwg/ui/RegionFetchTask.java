/*
 * Requests "region/full" with an empty JSON array as rdata and returns ApiClient.request's raw
 * string. No JSON is built here, so unlike the ad tasks there is no JSONException to rethrow.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.bramezo.pwg.net.ApiClient;

class RegionFetchTask implements Callable {
    
    private final IndexActivity activity;

    RegionFetchTask(IndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Object call() {
        return this.requestRegions();
    }
    
    public String requestRegions() {
        
        //设置请求参数
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "region/full"));
        String uuid = "AECDESD-AN-PHONE";
        params.add(new BasicNameValuePair("uuid", uuid));
        // rtime is the current epoch time in milliseconds, sent as a decimal string.
        long rtime = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", rtime + ""));
        params.add(new BasicNameValuePair("rdata", "[]"));
        return ApiClient.request(params);
    }

}
