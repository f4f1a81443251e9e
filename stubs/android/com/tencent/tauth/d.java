package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's UiError (obfuscated as com.tencent.tauth.d).
 */
public class d {
	/** errorCode */
	public int a;
	/** errorMessage */
	public String b;
	/** errorDetail */
	public String c;

	public d(int code, String message, String detail) {
		a = code;
		b = message;
		c = detail;
	}
}
