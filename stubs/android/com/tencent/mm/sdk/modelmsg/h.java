package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's SendMessageToWX.Req (obfuscated as com.tencent.mm.sdk.modelmsg.h).
 */
public class h {
	/** transaction */
	public String a;
	/** message */
	public WXMediaMessage c;
	/** scene: 0 session, 1 timeline */
	public int d;
}
