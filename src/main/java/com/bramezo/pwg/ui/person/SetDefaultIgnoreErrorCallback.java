/*
 * Error callback for the set-default request: the result is cast to Exception and handed to
 * onError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class SetDefaultIgnoreErrorCallback implements Callback {
	final AddressAddActivity activity;
	SetDefaultIgnoreErrorCallback(AddressAddActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCallback(Object result) {
		onError((Exception)result);
	}
	public void onError(Exception e){
	}
}
