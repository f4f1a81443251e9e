package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the QQ Connect SDK's Tencent class (obfuscated as com.tencent.tauth.c). There is no
 * QQ here: no session is ever valid and every sign-in answers cancelled (LoginActivity shows
 * "取消登录").
 */
public class c {
	private String openId;

	private c() {
	}

	/** createInstance */
	public static c a(String appId, Context context) {
		return new c();
	}

	/** isSessionValid: never, as no sign-in succeeds. */
	public boolean a() {
		return false;
	}

	/** login: answers cancelled at once. */
	public int a(Activity activity, String scope, b listener) {
		listener.a();
		return 0;
	}

	/** logout */
	public void a(Context context) {
		openId = null;
	}

	/** setAccessToken: no token is kept. */
	public void a(String accessToken, String expiresIn) {
	}

	/** setOpenId */
	public void a(String openId) {
		this.openId = openId;
	}

	/** getOpenId */
	public String c() {
		return openId;
	}

	/** getQQToken: the stand-in holds no token. */
	public Object d() {
		return null;
	}

	/** onActivityResult: login starts no screen, so there is nothing to deliver. */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
