/*
 * Message handler that drives the points-mall launch flow by message code: 0x333 and 0x444 open
 * the home or login screen in a fresh task and finish this one, 0x111 calls logout and 0x222 calls
 * login. PointLoginCallback sends the first two and PointLogoutCallback sends 0x222, so a logout
 * reply leads on to a login request.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bramezo.pwg.ui.person.LoginActivity;

/**
 * 积分商城启动事件
 */
class PointLaunchHandlerCallback implements Handler.Callback {

    final PointLaunchActivity activity;

    PointLaunchHandlerCallback(PointLaunchActivity pointLaunchActivity) {
        activity = pointLaunchActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        Intent intent;

        switch (message.what) {
            case 0x333://登录成功
                intent = new Intent(activity,HomeActivity.class);
                // Clearing the task makes the new screen the task's root, so back does not return
                // to the launch screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("appendAction",0x111);
                // signature holds the good_id that PointLoginTask copied from the login reply.
                intent.putExtra("goodsId",activity.signature);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 0x444://未登录，跳转登录界面
                intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("appendAction",0x111);
                intent.putExtra("userName",activity.account);
                intent.putExtra("goodsId",activity.signature);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 0x111://退出清理缓存
                activity.logout();
                break;

            case 0x222://登录
                activity.login();
                break;

            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
