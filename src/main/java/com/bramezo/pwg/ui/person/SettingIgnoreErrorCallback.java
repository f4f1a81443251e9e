/*
 * Error callback for AddressActivity setting requests: the result is cast to Exception and handed
 * to onError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class SettingIgnoreErrorCallback implements Callback {
	final AddressActivity activity;
	SettingIgnoreErrorCallback(AddressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCallback(Object result) {
		onError((Exception)result);
	}
	public void onError(Exception e){
	}	
}
