/*
 * Handles the Boolean outcome of a login request on LoginActivity. On success it either opens
 * HomeActivity as a fresh task carrying the goods id, or sets result 200 and loads user info, and
 * in both cases finishes the login screen. On failure it only shows a message.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;

import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.ui.HomeActivity;

class LoginResultCallback implements Callback<Boolean> {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Boolean result) {
        onLoginResult(result);
    }

    public void onLoginResult(Boolean result) {
        // The Boolean is unboxed here, so a null result throws NullPointerException.
        if (result) {
            activity.DisPlay("\u767b\u9646\u6210\u529f\uff01");

            // Action 273 is passed on as appendAction so HomeActivity receives it together with
            // goodsId.
            if (activity.action == 273) {
                Intent intent = new Intent(activity, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so HomeActivity
                // becomes the root of the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("appendAction", 273);
                intent.putExtra("goodsId", activity.goodsId);
                activity.startActivity(intent);
            } else {
                activity.setResult(200, null);
                activity.loadUserInfo();
            }

            activity.finish();
        } else {
            activity.DisPlay("\u767b\u9646\u5931\u8d25\uff01");
        }
    }

}
