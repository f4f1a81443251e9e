/*
 * Failure callback for CollectionsActivity: onCallback casts its argument to Exception, so any
 * other type throws ClassCastException, then passes it to handleError.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class CollectionsErrorCallback implements Callback {
	
	private final CollectionsActivity activity;
	
	CollectionsErrorCallback(CollectionsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCallback(Object arg) {
		handleError((Exception)arg);
	}
	
	public void handleError(Exception e){
		
	}

}
