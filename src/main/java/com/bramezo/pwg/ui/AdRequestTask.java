/*
 * Builds the "ad/index" request for ads in the "ad" position of one region and returns the raw
 * reply string from ApiClient.request. call delegates to requestAds so the task can run as a
 * Callable. The region id is fixed when the task is constructed.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class AdRequestTask implements Callable {

    private final IndexActivity activity;
    private final String regionId;

    AdRequestTask(IndexActivity activity, String regionId) {
        this.activity = activity;
        this.regionId = regionId;
    }

    @Override
    public Object call(){
        return requestAds();
    }
    
    public String requestAds() {
        try {
            // 设置请求参数
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("method", "ad/index"));
            // The request tasks in this package all send this same fixed uuid value.
            String uuid = "AECDESD-AN-PHONE";
            params.add(new BasicNameValuePair("uuid", uuid));
            // rtime is the current epoch time in milliseconds, sent as a decimal string.
            long rtime = System.currentTimeMillis();
            params.add(new BasicNameValuePair("rtime", rtime + ""));
            // 构造请求广告所需参数
            JSONObject o = new JSONObject();
            // rdata carries the region, the position and a limit of 10 as one JSON string. For
            // region "5" that is an object holding "region_id":"5", "position":"ad" and
            // "limit":"10".
            o.put("region_id", this.regionId);
            o.put("position", "ad");
            o.put("limit", "10");
            params.add(new BasicNameValuePair("rdata", o.toString()));
            
            return ApiClient.request(params);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // 不经包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The unchecked cast to T erases to Throwable, so the checked JSONException leaves call
        // unwrapped. The RuntimeException return type only lets the caller write throw.
        throw (T) t;
    }
}
