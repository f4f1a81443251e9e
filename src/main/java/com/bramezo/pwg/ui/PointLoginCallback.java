/*
 * Maps PointLoginTask's result word to the next step: "ok" shows success and asks the handler for
 * the home screen, "login" asks for the login screen, and anything else closes the activity and
 * shows a failure message.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

/**
 * 积分商城登陆请求完成
 */
class PointLoginCallback implements Callback {

    final PointLaunchActivity activity;

    PointLoginCallback(PointLaunchActivity pointLaunchActivity) {
        activity = pointLaunchActivity;
    }

    @Override
    public void onCallback(Object code) {
        handleLoginResult((String) code);
    }

    /**
     * 处理积分登陆请求
     * @param code
     */
    public void handleLoginResult(String code) {
        // PointLoginTask returns only "ok", "login" or "error", so the last branch covers its
        // "error".
        if(code.equals("ok")) {
            activity.DisPlay("登陆成功！");
            // 登陆成功后，跳转首页
            activity.mHandler.sendEmptyMessage(0x333);
        } else if(code.equals("login")){
            // 未登陆，跳转登陆界面
            activity.mHandler.sendEmptyMessage(0x444);
        } else {
            activity.finish();
            activity.DisPlay("登陆失败！");
        }

    }
}
