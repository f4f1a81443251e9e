/*
 * Takes the QQ user info delivered by the SDK, reads the nickname and the figureurl_qq_2 portrait,
 * pairs them with the open id from LoginActivity's shared tencent instance, and starts a
 * third-party login with platform "qq".
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqAuthListener implements IUiListener {
    final LoginActivity activity;

    QqAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        // The cast assumes a JSONObject; a null o makes the toString below throw
        // NullPointerException.
        JSONObject response = (JSONObject) o;
        Log.i(LoginActivity.TAG, response.toString());
        try {
            String nickname = response.getString("nickname");
            String portrait = response.getString("figureurl_qq_2");
            String udid = LoginActivity.tencent.getOpenId();
            activity.thirdPartyLogin(nickname, "qq", udid, portrait);
        } catch (JSONException e) {
            // If either key is missing, getString throws, thirdPartyLogin is skipped and the error
            // is only printed.
            e.printStackTrace();
        }

    }

    /**
     * Errors and cancellation are ignored and show no message.
     */
    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }

}
