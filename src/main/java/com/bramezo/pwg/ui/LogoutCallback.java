/*
 * Applies the logout reply to the personal screen. A "200" code switches to the logged-out layout,
 * overwrites the stored user id and closes the popup; any other code clears the local user and
 * hands the code to jumpToLogin. A null reply changes nothing.
 */
package com.bramezo.pwg.ui;

import android.view.View;

import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应完成
 */
class LogoutCallback implements Callback {

    final PersonalActivity activity;

    LogoutCallback(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onCallback(Object result) {
        // Expects the JSONObject, or null, produced by LogoutTask.
        handleLogoutResponse((JSONObject) result);
    }

    /**
     * 响应
     * @param result
     */
    public void handleLogoutResponse(JSONObject result) {
        if(result != null) {
            try {
                String code = result.getString("code");
                if(code != null && code.equals("200")) {
                    activity.mIsLogin = false;
                    activity.profileLayout.setVisibility(View.GONE);
                    activity.moreButton.setVisibility(View.GONE);
                    activity.orderLayout.setVisibility(View.VISIBLE);
                    // commit() writes the preference synchronously, so the overwritten user id is
                    // saved before the popup closes.
                    activity.sp.edit().putString(User.USER_ID,"").commit();
                    activity.popupWindow.dismiss();
                } else {
                    activity.user.clear(); //清除本地用户信息
                    activity.jumpToLogin(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
