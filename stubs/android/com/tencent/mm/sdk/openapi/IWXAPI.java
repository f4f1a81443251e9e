package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for the WeChat SDK's IWXAPI. WeChat is never installed here, so ShareActivity stops at its
 * "not installed" toast and nothing is sent.
 */
public class IWXAPI {

	public boolean registerApp(String appId) {
		return false;
	}

	public boolean isWXAppInstalled() {
		return false;
	}

	/** Nothing to send to. */
	public boolean sendReq(SendMessageToWX.Req request) {
		return false;
	}
}
