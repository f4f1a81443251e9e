/*
 * Error path for the profile request. The callback argument must be an Exception, because
 * onCallback casts it before calling handleError.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class IndexProfileErrorCallback implements Callback {

    private final IndexActivity activity;

    IndexProfileErrorCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleError((Exception) response);
    }
    
    public void handleError(Exception exception) {
        
        
        
    }
    
}
