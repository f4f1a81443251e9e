/*
 * Turns a goods/index response into screen content: code 200 is parsed and displayed, and any
 * other code shows the server message and hands the code to jumpToLogin.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
class GoodsIndexCallback implements Callback<String> {

    final GoodsDetailActivity activity;

    GoodsIndexCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(String result) {
        if (result != null) {
            Log.i(GoodsDetailActivity.TAG, result);
            try {
                JSONObject jobj = new JSONObject(result);
                String code = jobj.getString("code");
                if ((code != null) && (code.equals("200"))) {
                    // If parsing throws, showGoodsDetail is skipped and the exception is only
                    // printed.
                    activity.parseGoodsDetailJason(jobj);
                    activity.showGoodsDetail();
                } else {
                    String message = jobj.getString("message");
                    activity.DisPlay(message);
                    // A missing message field throws before jumpToLogin is reached.
                    activity.jumpToLogin(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
