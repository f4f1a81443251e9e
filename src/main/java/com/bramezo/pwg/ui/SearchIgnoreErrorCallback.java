/*
 * Casts the reported error to Exception and drops it; the search screen does nothing on failure.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class SearchIgnoreErrorCallback implements Callback {

	final SearchActivity activity;

	SearchIgnoreErrorCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Object obj) {
		onError((Exception) obj);
	}

	public void onError(Exception e) {
	}

}
