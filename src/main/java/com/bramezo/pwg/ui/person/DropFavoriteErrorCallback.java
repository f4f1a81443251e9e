/*
 * Failure callback for unfavorite requests on CollectionsActivity: the argument is cast to
 * Exception, throwing ClassCastException otherwise, and handed to handleError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class DropFavoriteErrorCallback implements Callback {
	
	private final CollectionsActivity activity;
	
	DropFavoriteErrorCallback(CollectionsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCallback(Object arg) {
		handleError((Exception)arg);
	}
	
	public void handleError(Exception e){
		
	}

}
