package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

/**
 * Second failure callback for the edit screen. The cast assumes an Exception is always passed.
 */
class AddressEditErrorCallback2 implements Callback {
	final AddressEditActivity activity;

	AddressEditErrorCallback2(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onCallback(Object result) {
		onError((Exception) result);
	}

	public void onError(Exception e) {

	}
}
