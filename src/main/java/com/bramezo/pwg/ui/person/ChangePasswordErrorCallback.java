/*
 * Callback holding a ChangePasswordActivity; onCallback casts its argument to Exception and passes
 * it to onError, which takes no action.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class ChangePasswordErrorCallback implements Callback {
	final ChangePasswordActivity activity;

	ChangePasswordErrorCallback(ChangePasswordActivity changePasswordActivity) {
		this.activity = changePasswordActivity;
	}

	@Override
	public void onCallback(Object result) {
		onError((Exception) result);
	}

	public void onError(Exception e) {
		
	}

}
