package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;

/**
 * Stand-in for the QQ Connect SDK's UserInfo. Without a QQ sign-in there is no user info: the request
 * answers cancelled.
 */
public class UserInfo {

	public UserInfo(Context context, Object token) {
	}

	public void getUserInfo(IUiListener listener) {
		listener.onCancel();
	}
}
