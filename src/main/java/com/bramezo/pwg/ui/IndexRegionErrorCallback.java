/*
 * Error path for the region request. onCallback casts the argument to Exception and hands it to
 * handleError, throwing ClassCastException for any other type.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class IndexRegionErrorCallback implements Callback {

    private final IndexActivity activity;

    IndexRegionErrorCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleError((Exception) response);
    }
    
    public void handleError(Exception exception) {
        
        
        
    }
    
}
