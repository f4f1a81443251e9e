/*
 * Keeps the hint text in the EditText's own tag, so nothing else may store a tag on that view.
 */
package com.bramezo.pwg.ui.person;

import android.view.View;
import android.widget.EditText;

class NicknameFocusListener implements View.OnFocusChangeListener {
	final ChangeNicknameActivity activity;

	NicknameFocusListener(ChangeNicknameActivity changeNicknameActivity) {
		this.activity = changeNicknameActivity;
	}

	// Hides the hint while the field has focus and restores it afterwards
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText nicknameEditText = (EditText) v;
		if (hasFocus) {
			nicknameEditText.setTag(nicknameEditText.getHint().toString());
			nicknameEditText.setHint("");
		} else {
			// Assumes focus was gained first. Losing focus with no tag set, or gaining focus with
			// no hint, throws a NullPointerException.
			nicknameEditText.setHint(nicknameEditText.getTag().toString());
		}
	}

}
