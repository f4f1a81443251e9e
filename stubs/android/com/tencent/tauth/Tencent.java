package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the QQ Connect SDK's Tencent class. There is no QQ here: no session is ever valid and
 * every sign-in answers cancelled (LoginActivity shows "取消登录").
 */
public class Tencent {
	private String openId;

	private Tencent() {
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/** Never valid, as no sign-in succeeds. */
	public boolean isSessionValid() {
		return false;
	}

	/** Answers cancelled at once. */
	public int login(Activity activity, String scope, IUiListener listener) {
		listener.onCancel();
		return 0;
	}

	public void logout(Context context) {
		openId = null;
	}

	/** No token is kept. */
	public void setAccessToken(String accessToken, String expiresIn) {
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getOpenId() {
		return openId;
	}

	/** The stand-in holds no token. */
	public Object getQQToken() {
		return null;
	}

	/** Login starts no screen, so there is nothing to deliver. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
