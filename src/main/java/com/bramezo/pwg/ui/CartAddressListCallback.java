/*
 * Handles the address-list response for CartActivity. A JSON reply whose "code" is "200" goes to
 * handleDefaultAddress. Any other code shows the server "message" and passes that code to
 * jumpToLogin.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class CartAddressListCallback implements Callback {
    final CartActivity activity;

    CartAddressListCallback(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void onCallback(Object obj) {
        handleCartResponse((String)obj);
    }

    public void handleCartResponse(String response)
    {
        // A null response is ignored. Text that is not JSON or has no "code" only prints the
        // JSONException.
        if (response != null) {
            Log.i(CartActivity.TAG, response);
            try {
                JSONObject jsonObj = new JSONObject(response);
                String code = jsonObj.getString("code");
                if (code != null && code.equals("200")) {
                    activity.handleDefaultAddress(jsonObj);
                } else{
                    // If "message" is absent, getString throws here, which skips both DisPlay and
                    // jumpToLogin.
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
