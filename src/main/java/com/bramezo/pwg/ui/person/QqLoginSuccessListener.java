/*
 * Extends the base QQ listener so that, once it accepts a non-empty response, the token is saved
 * with LoginActivity.saveLoginToken before showUserInfo is called.
 */
package com.bramezo.pwg.ui.person;

import org.json.JSONObject;

class QqLoginSuccessListener extends BaseQqAuthListener {
    final LoginActivity loginActivity;

    QqLoginSuccessListener(LoginActivity activity) {
        super(activity);
        this.loginActivity = activity;
    }

    @Override
    protected void onAuthData(JSONObject values) {
        LoginActivity.saveLoginToken(values);
        loginActivity.showUserInfo();
    }

}
