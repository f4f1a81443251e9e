/*
 * Failure callback for platform login on LoginActivity: the argument is cast to Exception,
 * throwing ClassCastException otherwise, and passed to handleError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class PlatformLoginErrorCallback implements Callback {

	private final LoginActivity activity;
	
	PlatformLoginErrorCallback(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallback(Object e) {
		handleError((Exception)e);
	}
	
	public void handleError(Exception e){
		
	}

}
