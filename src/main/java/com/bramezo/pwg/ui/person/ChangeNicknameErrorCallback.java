/*
 * Callback holding a ChangeNicknameActivity; onCallback casts its argument to Exception and passes
 * it to onError, which takes no action.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class ChangeNicknameErrorCallback implements Callback {
	final ChangeNicknameActivity activity;

	ChangeNicknameErrorCallback(ChangeNicknameActivity changeNicknameActivity) {
		this.activity = changeNicknameActivity;
	}

	@Override
	public void onCallback(Object result) {
		onError((Exception) result);
	}

	public void onError(Exception e) {

	}
}
