/*
 * Error callback for the add-address request: the result object is cast to Exception and handed to
 * onError, and any other type throws ClassCastException.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class AddAddressErrorCallback implements Callback {
	final AddressAddActivity activity;
	
	AddAddressErrorCallback(AddressAddActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCallback(Object result) {
		onError((Exception)result);
		
	}

	public void onError(Exception e){
		
	}
}
