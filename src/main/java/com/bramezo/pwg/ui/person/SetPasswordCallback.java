/*
 * Reports the outcome of SetPasswordTask on ForgetCode3Activity. Success shows a toast, returns
 * RESULT_OK and finishes. Failure shows a toast and keeps the screen open, and a null Boolean
 * throws when unboxed.
 */
package com.bramezo.pwg.ui.person;

import android.app.Activity;

import com.bramezo.pwg.callback.Callback;

class SetPasswordCallback implements Callback {

	private final ForgetCode3Activity activity;
	
	SetPasswordCallback(ForgetCode3Activity activity){
		this.activity = activity;
	}
	@Override
	public void onCallback(Object arg) {
		handleSetPasswordResult((Boolean)arg);
	}
	
	public void handleSetPasswordResult(Boolean success){
		if(success){
			activity.DisPlay("密码修改成功");
			// RESULT_OK tells the activity that started this screen that the password was changed.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}else{
			activity.DisPlay("修改失败！");
		}
	}

}
