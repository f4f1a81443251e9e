package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

/**
 * Failure callback for the region list request of the edit screen. The cast assumes an Exception
 * is always passed.
 */
class EditRegionListErrorCallback implements Callback {
	final AddressEditActivity activity;

	EditRegionListErrorCallback(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onCallback(Object result) {
		onError((Exception) result);
	}

	public void onError(Exception e) {

	}
}
