/*
 * Failure callback for ForgetCode3Activity: every Exception passed in, whatever its kind, produces
 * the same "修改失败！" failure toast.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class ForgetCode3ErrorCallback implements Callback {

	private final ForgetCode3Activity activity;
	
	ForgetCode3ErrorCallback(ForgetCode3Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallback(Object arg) {
		handleError((Exception)arg);
	}
	
	public void handleError(Exception e){
		activity.DisPlay("修改失败！");
	}

}
