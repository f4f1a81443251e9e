/*
 * Swaps the hint into the view's tag while the field has focus, as HintFocusListener does. On
 * gaining focus it also forces the soft keyboard to stay visible.
 */
package com.bramezo.pwg.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

class NewsHintFocusListener implements View.OnFocusChangeListener {
	final SearchNewsActivity activity;

	NewsHintFocusListener(SearchNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText textView = (EditText) v;
		if (hasFocus) {
			textView.setTag(textView.getHint().toString());
			textView.setHint("");
			// The window's soft-input mode is not restored on blur, so it persists after focus
			// leaves.
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		} else {
			textView.setHint(textView.getTag().toString());
		}
	}
}
