/*
 * Weibo auth listener for ShareActivity. On completion it parses an Oauth2AccessToken from the
 * returned Bundle and saves it through TokenStore using the application context. Errors and
 * cancellation are ignored.
 */
package com.bramezo.pwg.ui;

import android.os.Bundle;

import com.bramezo.pwg.util.TokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
    final ShareActivity host;

    WeiboAuthCallback(ShareActivity shareActivity) {
        super();
        host = shareActivity;
    }

    @Override
    public void onWeiboException(WeiboException e) {
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        TokenStore.saveAccessToken(host.getApplicationContext(), accessToken);
    }

    @Override
    public void onCancel() {
    }
}
