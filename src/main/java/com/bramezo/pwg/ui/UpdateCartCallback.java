/*
 * Checks the reply to a cart quantity update. Only a code other than "200" has an effect, passing
 * that code to jumpToLogin; a success leaves the screen unchanged.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCartCallback implements Callback {
    final CartActivity activity;

    UpdateCartCallback(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void onCallback(Object obj) {
        handleUpdateResponse((String)obj);
    }

    public void handleUpdateResponse(String response)
    {
        if (response != null) {
            Log.i(CartActivity.TAG, response);
            try {
                JSONObject jsonObj = new JSONObject(response);
                String code = jsonObj.getString("code");
                if (code == null || !code.equals("200"))
                    activity.jumpToLogin(code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
