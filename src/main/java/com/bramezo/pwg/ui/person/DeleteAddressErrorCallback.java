/*
 * Failure callback for AddressActivity's address deletion: onCallback casts the argument to
 * Exception, so other types throw ClassCastException, and calls handleError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class DeleteAddressErrorCallback implements Callback {

	private final AddressActivity activity;
	
	DeleteAddressErrorCallback(AddressActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallback(Object e) {
		handleError((Exception)e);
	}
	
	public void handleError(Exception e){
		
	}

}
