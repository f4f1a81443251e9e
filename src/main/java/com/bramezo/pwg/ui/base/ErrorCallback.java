/*
 * getLocalData passes this as the failure callback. onCallback casts its argument to Exception,
 * and handleError has an empty body, so a failed region fetch changes no state.
 */
package com.bramezo.pwg.ui.base;

import com.bramezo.pwg.callback.Callback;

class ErrorCallback implements Callback {
	final BaseActivity activity;

	ErrorCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Object object) {
		handleError((Exception) object);
	}

	public void handleError(Exception exception) {
	}
}
