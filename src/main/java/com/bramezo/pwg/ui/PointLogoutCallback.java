/*
 * Handles the points-mall logout reply: any code other than "200" clears the local session, and
 * then, in both cases, message 0x222 asks the launch handler to log in again. A null reply or a
 * missing code sends nothing, so no login step follows.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注销请求完成
 */
class PointLogoutCallback implements Callback {
    final PointLaunchActivity activity;

    PointLogoutCallback(PointLaunchActivity pointLaunchActivity) {
        activity = pointLaunchActivity;
    }

    @Override
    public void onCallback(Object result) {
        handleLogoutResponse((JSONObject) result);
    }

    /**
     * 响应请求完成
     * @param result
     */
    public void handleLogoutResponse(JSONObject result) {
        if(result != null) {
            try {
                String code = result.getString("code");
                if(code == null || !code.equals("200")) {
                    activity.session.clear(); //清除本地会话信息
                }
                activity.mHandler.sendEmptyMessage(0x222);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
