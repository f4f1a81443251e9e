/*
 * On the keyboard's search action, this stores the typed keyword and runs the search for the
 * current tab.
 */
package com.bramezo.pwg.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.keyword = activity.searchInput.getText().toString();
			if (!activity.keyword.isEmpty()) {
				// Only the STORE tab searches stores; every other tab value, including goods,
				// falls through to requestGoods.
				switch (activity.searchTab) {
				case STORE:
					activity.requestStores();
					break;
				default:
					activity.requestGoods();
					break;
				}

			} else {
				// An empty keyword sends no request.
				activity.DisPlay("");
			}

		}

		return false;
	}

}
