/*
 * Hides an EditText's hint while it has focus, by keeping the hint text in the view's tag.
 */
package com.bramezo.pwg.ui;

import android.view.View;
import android.widget.EditText;

class HintFocusListener implements View.OnFocusChangeListener {
	final SearchActivity activity;

	HintFocusListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText textView = (EditText) v;
		if (hasFocus) {
			textView.setTag(textView.getHint().toString());
			textView.setHint("");
		} else {
			// This needs the tag that the focus gain stored, and it overwrites any other use of
			// the view's tag.
			textView.setHint(textView.getTag().toString());
		}
	}
}
