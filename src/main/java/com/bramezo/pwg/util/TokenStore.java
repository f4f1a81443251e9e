package com.bramezo.pwg.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/** Keeps the Weibo access token in SharedPreferences. */
public class TokenStore {
	private static final String PREFS_NAME = "weibo_token";
	private static final String KEY_ACCESS_TOKEN = "access_token";

	public static void saveAccessToken(Context context, Oauth2AccessToken token) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(KEY_ACCESS_TOKEN, token.getToken()).commit();
	}

	/** The saved token, or null when none has been saved. */
	public static Oauth2AccessToken getToken(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String token = prefs.getString(KEY_ACCESS_TOKEN, null);
		if (token == null) {
			return null;
		}
		Bundle values = new Bundle();
		values.putString(KEY_ACCESS_TOKEN, token);
		return Oauth2AccessToken.parseAccessToken(values);
	}
}
