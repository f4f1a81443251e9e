package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.b;

/**
 * Stand-in for the QQ Connect SDK's UserInfo (obfuscated; the decompiler named it a_2). Without a
 * QQ sign-in there is no user info: the request answers cancelled.
 */
public class a_2 {

	public a_2(Context context, Object token) {
	}

	/** getUserInfo */
	public void a(b listener) {
		listener.a();
	}
}
