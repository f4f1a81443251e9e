package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's IUiListener.
 */
public interface IUiListener {

	/** The response, a JSONObject. */
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
