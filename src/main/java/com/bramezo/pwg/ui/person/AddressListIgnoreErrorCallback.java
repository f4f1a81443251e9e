/*
 * Error callback for the address-list request: the result is cast to Exception and handed to
 * onError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class AddressListIgnoreErrorCallback implements Callback {
	final AddressActivity activity;
	AddressListIgnoreErrorCallback(AddressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCallback(Object result) {
		onError((Exception)result);
	}
	public void onError(Exception e){
		
	}
}
