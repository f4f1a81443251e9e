/*
 * Handles the server reply to a cart-item delete. On code "200" it removes the goods at the stored
 * position and shows a success text. Otherwise it shows the server message and calls jumpToLogin
 * with the code.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class DropCartItemCallback implements Callback {
    final CartActivity activity;
    /**
     * This list position is captured when the delete starts and is used unchanged, so the goods
     * list must not shift before the reply arrives.
     */
    final int position;

    DropCartItemCallback(CartActivity cartActivity,int listPosition) {
        activity = cartActivity;
        position = listPosition;
    }

    @Override
    public void onCallback(Object obj) {
        handleDropResponse((String)obj);
    }

    public void handleDropResponse(String response)
    {
        if (response != null) {
            Log.i(CartActivity.TAG, response);
            try {
                JSONObject jsonObj = new JSONObject(response);
                String code = jsonObj.getString("code");
                if (code != null && code.equals("200")) {
                    activity.removeGoods(position);
                    activity.DisPlay("删除成功！");
                } else {
                    String message = jsonObj.getString("message");
                    activity.DisPlay(message);
                    activity.jumpToLogin(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
