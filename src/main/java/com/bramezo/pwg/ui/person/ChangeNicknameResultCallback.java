/*
 * Turns a Boolean outcome into feedback on a ChangeNicknameActivity. On true it passes a success
 * message to DisPlay, returns the new nickname to the caller and finishes. On false it passes a
 * failure message and the activity stays open.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;

import com.bramezo.pwg.callback.Callback;

class ChangeNicknameResultCallback implements Callback {
	final ChangeNicknameActivity activity;
	final String nickname;

	ChangeNicknameResultCallback(ChangeNicknameActivity changeNicknameActivity,
			String newNickname) {
		this.activity = changeNicknameActivity;
		this.nickname = newNickname;
	}

	@Override
	public void onCallback(Object result) {
		handleNicknameResult((Boolean) result);
	}

	public void handleNicknameResult(Boolean result) {
		// A null result would throw a NullPointerException when unboxed here.
		if (result) {
			activity.DisPlay("昵称修改成功！");
			Intent intent = new Intent();
			intent.putExtra("nickname", nickname);
			// Result code 2 and the "nickname" extra are what the launching activity receives once
			// this one finishes.
			activity.setResult(2, intent);
			activity.finish();
		} else {
			activity.DisPlay("昵称修改失败！");
		}
	}
}
