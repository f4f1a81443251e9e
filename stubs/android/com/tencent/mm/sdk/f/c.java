package com.tencent.mm.sdk.f;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi, obfuscated as
 * com.tencent.mm.sdk.f.c).
 */
public class c {

	/** createWXAPI */
	public static a_2 a(Context context, String appId, boolean checkSignature) {
		return new a_2();
	}
}
