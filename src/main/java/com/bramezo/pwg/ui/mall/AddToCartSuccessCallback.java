/*
 * Reacts to a cart/add response where only code 200 counts as success: it shows the success
 * feedback, sets the shared AppConstants.cartChanged flag and closes the spec popup.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.config.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加商品后续处理
 */
class AddToCartSuccessCallback implements Callback<String> {

    final GoodsDetailActivity activity;

    AddToCartSuccessCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(String result) {
        if (result != null) {
            Log.i(GoodsDetailActivity.TAG, result);
            try {
                JSONObject jobj = new JSONObject(result);
                String code = jobj.getString("code");
                // Unlike AddToCartCallback, 202 is not accepted here, so a 202 reply goes to the
                // message and jumpToLogin branch.
                if (code != null && code.equals("200")) {
                    activity.showCarScuess();
                    AppConstants.cartChanged = true;
                    if (activity.popupWindow != null) {
                        activity.popupWindow.dismiss();
                    }
                } else {
                    String message = jobj.getString("message");
                    activity.DisPlay(message);
                    // A reply without a message field throws before jumpToLogin runs.
                    activity.jumpToLogin(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
