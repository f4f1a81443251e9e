package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.tencent.tauth.b;
import com.tencent.tauth.d;

import org.json.JSONException;
import org.json.JSONObject;

class QqAuthListener implements b {
    final LoginActivity activity;

    QqAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        JSONObject response = (JSONObject) o;
        Log.i(LoginActivity.TAG, response.toString());
        try {
            String nickname = response.getString("nickname");
            String portrait = response.getString("figureurl_qq_2");
            String udid = LoginActivity.tencent.c();
            activity.thirdPartyLogin(nickname, "qq", udid, portrait);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void a(d uiError) {
    }

    @Override
    public void a() {
    }

}
