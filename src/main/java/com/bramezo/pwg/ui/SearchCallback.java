/*
 * Handles a search reply string: it first calls loadMore on the activity, then a "200" code passes
 * the parsed object to parseGoods, while any other code shows the reply's message and passes the
 * code to jumpToLogin.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应完成
 */
class SearchCallback implements Callback {

    final SearchActivity activity;

    SearchCallback(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onCallback(Object result) {
        handleSearchResponse((String) result);
    }

    /**
     * 响应
     * @param result
     */
    public void handleSearchResponse(String result) {
        // Called before the null check, so it runs even when the reply is null or unparsable.
        activity.loadMore();
        if(result != null) {
            Log.i(SearchActivity.TAG, result);
            try {
                JSONObject res = new JSONObject(result);
                String code = res.getString("code");
                if(code != null && code.equals("200")) {
                    activity.parseGoods(res);
                } else {
                    String message = res.getString("message");
                    activity.DisPlay(message); //只显示错误信息
                    activity.jumpToLogin(code); //跳转界面
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
