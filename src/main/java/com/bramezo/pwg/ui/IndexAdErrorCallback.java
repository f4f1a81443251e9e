/*
 * Error path for the index ad request. onCallback casts its argument to Exception, so any other
 * type throws ClassCastException, then calls handleError.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class IndexAdErrorCallback implements Callback {

    private final IndexActivity activity;

    IndexAdErrorCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleError((Exception) response);
    }
    
    public void handleError(Exception exception) {
        
    }
    
}
