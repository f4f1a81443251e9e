/*
 * Error path for the news search request. onCallback casts the argument to Exception before
 * calling handleError, so other types throw ClassCastException.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class NewsSearchErrorCallback implements Callback {

    private final NewsActivity activity;

    NewsSearchErrorCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleError((Exception) response);
    }
    
    public void handleError(Exception exception) {
        
        
        
    }
    
}
