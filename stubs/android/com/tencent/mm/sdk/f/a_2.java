package com.tencent.mm.sdk.f;

import com.tencent.mm.sdk.modelmsg.h;

/**
 * Stand-in for the WeChat SDK's IWXAPI (obfuscated; the decompiler named it a_2). WeChat is never
 * installed here, so ShareActivity stops at its "not installed" toast and nothing is sent.
 */
public class a_2 {

	/** registerApp */
	public boolean a(String appId) {
		return false;
	}

	/** isWXAppInstalled */
	public boolean a() {
		return false;
	}

	/** sendReq: nothing to send to. */
	public boolean a(h request) {
		return false;
	}
}
