/*
 * Failure callback for favorites-list requests: onCallback casts its argument to Exception,
 * throwing ClassCastException otherwise, and calls handleError with it.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class FavoriteListErrorCallback implements Callback {
	
	private final CollectionsActivity activity;
	
	FavoriteListErrorCallback(CollectionsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCallback(Object arg) {
		handleError((Exception)arg);
	}
	
	public void handleError(Exception e){
		
	}
}
