/*
 * Focus listener that hides an EditText's hint while it has focus. Gaining focus saves the hint
 * text into the view's tag and clears the hint. Losing focus puts the tag text back.
 */
package com.bramezo.pwg.ui.person;

import android.view.View;
import android.widget.EditText;

class ConfirmPasswordFocusListener implements View.OnFocusChangeListener {
	final ChangePasswordActivity activity;

	ConfirmPasswordFocusListener(ChangePasswordActivity changePasswordActivity) {
		this.activity = changePasswordActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText passwordEditText = (EditText) v;
		if (hasFocus) {
			passwordEditText.setTag(passwordEditText.getHint().toString());
			passwordEditText.setHint("");
		} else {
			passwordEditText.setHint(passwordEditText.getTag().toString());
		}
	}

}
