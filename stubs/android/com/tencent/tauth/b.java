package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's IUiListener (obfuscated as com.tencent.tauth.b).
 */
public interface b {

	/** onComplete: the response, a JSONObject. */
	void a(Object response);

	/** onError. */
	void a(d error);

	/** onCancel. */
	void a();
}
