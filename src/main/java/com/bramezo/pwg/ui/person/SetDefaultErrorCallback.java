/*
 * Callback holding an AddressEditActivity; onCallback casts its argument to Exception and passes
 * it to onError, which does nothing.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class SetDefaultErrorCallback implements Callback {
	final AddressEditActivity activity;

	SetDefaultErrorCallback(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onCallback(Object result) {
		onError((Exception) result);
	}

	public void onError(Exception e) {

	}
}
