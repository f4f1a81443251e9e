/*
 * Handles the cart/add response: on code 200 or 202 it moves the flow on and closes the spec
 * popup; otherwise it shows the server message and passes the code to jumpToLogin.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加商品后续处理
 */
class AddToCartCallback implements Callback<String> {

    final GoodsDetailActivity activity;

    AddToCartCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(String result) {
        if (result != null) {
            Log.i(GoodsDetailActivity.TAG, result);
            try {
                JSONObject jobj = new JSONObject(result);
                String code = jobj.getString("code");
                // A missing code field makes getString throw, which the catch below only prints.
                if (code != null && (code.equals("200") || code.equals("202"))) {
                    // 202 takes the cart lookup route via doGetCart, while 200 carries the rec id
                    // itself: for example, data {"rec_id":15} stores "15" and then loads the
                    // address.
                    if (code.equals("202")) {
                        activity.doGetCart();
                    } else {
                        activity.mGoodsDetail.setRecId(jobj.getJSONObject("data").get("rec_id").toString());
                        activity.doGetAddress();
                    }
                    if (activity.popupWindow != null) {
                        activity.popupWindow.dismiss();
                    }
                } else {
                    String message = jobj.getString("message");
                    activity.DisPlay(message);
                    activity.jumpToLogin(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
