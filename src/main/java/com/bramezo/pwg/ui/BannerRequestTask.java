/*
 * Builds the "ad/index" request for ads in the "banner" position of one region and returns
 * ApiClient.request's raw string. call delegates to requestBannerAds so the task can run as a
 * Callable.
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

class BannerRequestTask implements Callable {

    private final IndexActivity activity;
    private final String regionId;

    BannerRequestTask(IndexActivity activity, String regionId) {
        this.activity = activity;
        this.regionId = regionId;
    }

    @Override
    public Object call(){
        return this.requestBannerAds();
    }
    
    public String requestBannerAds(){
        try {
            // 设置请求参数
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("method", "ad/index"));
            String uuid = "AECDESD-AN-PHONE";
            params.add(new BasicNameValuePair("uuid", uuid));
            // rtime is the current epoch time in milliseconds, sent as a string.
            long rtime = System.currentTimeMillis();
            params.add(new BasicNameValuePair("rtime", rtime + ""));
            // 构造请求广告所需参数
            JSONObject o = new JSONObject();
            o.put("region_id", this.regionId);
            // Only the position value differs from the ad-position request. For region "5", rdata
            // holds "region_id":"5", "position":"banner" and "limit":"10".
            o.put("position", "banner");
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
        // The cast to T erases to Throwable, so the checked JSONException propagates out of call
        // unwrapped. The return type only lets the caller use throw.
        throw (T) t;
    }
    
}
