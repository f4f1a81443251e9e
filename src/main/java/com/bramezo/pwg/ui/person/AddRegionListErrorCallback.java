/*
 * Error callback for the region-list request: the result is cast to Exception and handed to
 * onError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class AddRegionListErrorCallback implements Callback {
	final AddressAddActivity activity;
	AddRegionListErrorCallback(AddressAddActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCallback(Object result) {
		onError((Exception)result);
	}
	public void onError(Exception e){
		
	}
}
