/*
 * An error callback that casts the object to Exception and then discards it, with no change to the
 * UI.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class IgnoreErrorCallback implements Callback {

	final SearchActivity activity;

	IgnoreErrorCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Object obj) {
		// Any object that is not an Exception throws ClassCastException here.
		onError((Exception) obj);
	}

	public void onError(Exception e) {
	}

}
