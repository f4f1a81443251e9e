/*
 * Failure callback for ForgetCodeActivity's code request: the argument is cast to Exception,
 * throwing ClassCastException otherwise, and passed to handleError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class ForgetCodeErrorCallback implements Callback {

	private final ForgetCodeActivity activity;
	
	ForgetCodeErrorCallback(ForgetCodeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallback(Object arg) {
		handleError((Exception)arg);
	}
	
	public void handleError(Exception e){
		
	}
}
