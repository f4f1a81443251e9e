/*
 * Hands a store/index response with code 200 to parseStoreJason; any other code just shows the
 * server's message.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺信息
 */
class StoreIndexCallback implements Callback<String> {

    final GoodsDetailActivity activity;

    StoreIndexCallback(GoodsDetailActivity activity) {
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
                    activity.parseStoreJason(jobj);
                } else {
                    String message = jobj.getString("message");
                    // Unlike the goods detail and cart callbacks, a failure here does not call
                    // jumpToLogin.
                    activity.DisPlay(message);
                }
            } catch (JSONException e) {
                // Malformed or incomplete JSON is only printed, leaving the store section as it
                // was.
                e.printStackTrace();
            }
        }
    }

}
