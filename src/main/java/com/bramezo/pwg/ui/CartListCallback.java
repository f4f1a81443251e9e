/*
 * Turns the cart-list response into CartActivity state. Code "200" parses the goods and redraws.
 * "202" switches to the empty-cart layout. Every other code is handed to jumpToLogin.
 */
package com.bramezo.pwg.ui;

import android.util.Log;
import android.view.View;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class CartListCallback implements Callback {
    final CartActivity activity;

    CartListCallback(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void onCallback(Object obj) {
        handleCartList((String)obj);
    }

    public void handleCartList(String response)
    {
        if (response != null) {
            Log.i(CartActivity.TAG, response);
            try {
                JSONObject jsonObj = new JSONObject(response);
                String code = jsonObj.getString("code");

                // parseGoods runs before refreshView so that the redraw uses the newly parsed
                // goods.
                if (code != null && code.equals("200")) {
                    activity.parseGoods(jsonObj);
                    activity.refreshView();

                } else if(code != null && code.equals("202")){
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.bottomLayout.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.GONE);
                } else {
                    activity.jumpToLogin(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
