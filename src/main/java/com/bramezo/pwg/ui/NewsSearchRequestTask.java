/*
 * Builds the "article/search" request for the news activity and returns ApiClient.request's raw
 * string. Paging comes from the activity's pageNo and pageSize as they stand when call runs, so
 * refresh listeners change pageNo before loading.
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

class NewsSearchRequestTask implements Callable {
    
    private final NewsActivity activity;

    NewsSearchRequestTask(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return this.requestNewsSearch();
    }
    
    public String requestNewsSearch() {
        try {
            // 设置请求参数
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("method", "article/search"));
            String uuid = "AECDESD-AN-PHONE";
            params.add(new BasicNameValuePair("uuid", uuid));
            long rtime = System.currentTimeMillis();
            params.add(new BasicNameValuePair("rtime", rtime + ""));
            JSONObject jsonObject = new JSONObject();
            // The keyword is always empty here, and page and count take the activity's current
            // values. With pageNo 2, rdata holds "keyword":"" and "page":2.
            jsonObject.put("keyword", "");
            jsonObject.put("page", activity.pageNo);
            jsonObject.put("count", activity.pageSize);
            params.add(new BasicNameValuePair("rdata", jsonObject.toString()));
            return ApiClient.request(params);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // 不经包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T erases to Throwable, so the checked JSONException escapes call unwrapped.
        // The return type exists only so the caller can write throw.
        throw (T) t;
    }
}
