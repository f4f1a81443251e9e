/*
 * Parses the address-list reply string and routes it: a "code" of "200" hands the whole parsed
 * object to the personal activity, while any other code shows the reply's message and passes the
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
class AddressListCallback implements Callback {

    final PersonalActivity activity;

    AddressListCallback(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onCallback(Object addressList) {
        // The argument must be a String or null; any other type throws ClassCastException here.
        handleAddressListResponse((String) addressList);
    }

    /**
     * 响应
     * @param addressList
     */
    public void handleAddressListResponse(String addressList) {
        if(addressList != null) {
            Log.i(PersonalActivity.TAG, addressList);
            try {
                JSONObject result = new JSONObject(addressList);
                String code = result.getString("code");
                if(code != null && code.equals("200")) {
                    activity.handleAddressResponse(result);
                } else {
                    String message = result.getString("message");
                    activity.DisPlay(message); //只显示错误信息
                    activity.jumpToLogin(code); //跳转界面
                }
            } catch (JSONException e) {
                // A body that isn't JSON or lacks "code" or "message" lands here and leaves the
                // activity unchanged.
                e.printStackTrace();
            }
        }
    }
}
