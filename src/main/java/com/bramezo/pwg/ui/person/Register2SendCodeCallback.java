/*
 * Handles the reply to a resend of the registration code on Register2Activity. Code 200 shows a
 * confirmation and starts activity.timer again. Any other code shows the server's message and is
 * passed to jumpToLogin.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.callback.Callback;

class Register2SendCodeCallback implements Callback<String> {
    final Register2Activity activity;

    Register2SendCodeCallback(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(String result) {
        onRegisterCodeResult(result);
    }

    public void onRegisterCodeResult(String result) {
        // A null reply is ignored, so neither the message nor the timer changes.
        if (result != null) {
            Log.i(Register2Activity.TAG, result);
            JSONObject resJsonObj;
            try {
                resJsonObj = new JSONObject(result);
                String code = resJsonObj.getString("code");
                if (code != null && code.equals("200")) {
                    activity.DisPlay("\u7cfb\u7edf\u5df2\u7ecf\u91cd\u65b0\u53d1\u9001\u9a8c\u8bc1\u7801\uff01");
                    activity.timer.start();
                } else {
                    // A non-200 reply without a message key throws, so jumpToLogin is skipped and
                    // the catch only prints the error.
                    String message = resJsonObj.getString("message");
                    activity.DisPlay(message);
                    activity.jumpToLogin(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
