/*
 * Reports a password change on a ChangePasswordActivity. True passes a success message to DisPlay
 * and finishes the activity. False passes a failure message and leaves it open.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class ChangePasswordResultCallback implements Callback {
	final ChangePasswordActivity activity;

	ChangePasswordResultCallback(ChangePasswordActivity changePasswordActivity) {
		this.activity = changePasswordActivity;
	}

	@Override
	public void onCallback(Object result) {
		handlePasswordResult((Boolean) result);
	}

	public void handlePasswordResult(Boolean result) {
		if (result) {
			activity.DisPlay("密码修改成功！");
			activity.finish();
		} else {
			activity.DisPlay("密码修改失败！");
		}
	}

}
