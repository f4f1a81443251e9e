/*
 * On the keyboard's search action, this copies the input into the activity's keyword. It requests
 * articles when the keyword is non-empty and otherwise calls DisPlay. Other actions are ignored.
 */
package com.bramezo.pwg.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NewsEditorActionListener implements TextView.OnEditorActionListener {
	final SearchNewsActivity activity;

	NewsEditorActionListener(SearchNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.keyword = activity.searchInput.getText().toString();
			if (!activity.keyword.isEmpty()) {
				activity.requestArticles();

			} else {
				activity.DisPlay("");
			}
		}

		// Returning false leaves the event unconsumed, so the default editor handling still runs.
		return false;
	}

}
