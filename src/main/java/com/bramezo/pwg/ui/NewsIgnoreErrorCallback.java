/*
 * Casts the error object to Exception and ignores it; the news search screen stays unchanged.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class NewsIgnoreErrorCallback implements Callback {

	final SearchNewsActivity activity;

	NewsIgnoreErrorCallback(SearchNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Object obj) {
		onError((Exception) obj);
	}

	public void onError(Exception e) {
	}

}
