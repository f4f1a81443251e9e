/*
 * Failure callback for ForgetCode2Activity's code request: the argument is cast to Exception,
 * throwing ClassCastException otherwise, and passed to handleError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class ForgetCode2ErrorCallback implements Callback{

	private final ForgetCode2Activity activity;
	
	ForgetCode2ErrorCallback(ForgetCode2Activity activity){
		this.activity = activity;
	}
	@Override
	public void onCallback(Object arg) {
		handleError((Exception)arg);
	}
	
	public void handleError(Exception e){
		
	}

}
