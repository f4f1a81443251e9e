/*
 * Error path for the banner request. It takes its argument as an Exception and passes it to
 * handleError; a non-Exception argument throws ClassCastException.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class IndexBannerErrorCallback implements Callback {

    private final IndexActivity activity;

    IndexBannerErrorCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleError((Exception) response);
    }
    
    public void handleError(Exception exception) {
        
        
        
    }
    
}
