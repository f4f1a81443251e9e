/*
 * Reports a platform login result on LoginActivity. True shows a success toast, sets result code
 * 200 and closes the screen. False only shows a failure toast, and a null argument throws on
 * unboxing.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class PlatformLoginCallback implements Callback {
	
	private final LoginActivity activity;
	
	PlatformLoginCallback(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallback(Object arg) {
		handleLoginResult((Boolean)arg);
	}
	
	public void handleLoginResult(Boolean success){
		if(success){
			activity.DisPlay("登陆成功！");
			activity.setResult(200, null);
			activity.finish();
		}else{
			activity.DisPlay("登陆失败！");
		}
	}

}
