package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's Oauth2AccessToken: the access token of an authorization, as
 * ShareActivity, WeiboAuthCallback and util.TokenStore use it.
 */
public class Oauth2AccessToken {
	private String token = "";

	/** The token in the "access_token" value of an authorization result; null for no result. */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		if (values == null) {
			return null;
		}
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		accessToken.token = values.getString("access_token", "");
		return accessToken;
	}

	public String getToken() {
		return token;
	}
}
