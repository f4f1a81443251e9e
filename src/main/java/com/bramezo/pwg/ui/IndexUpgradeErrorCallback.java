/*
 * Error path for the upgrade check. It forwards the callback argument as an Exception to
 * handleError; other argument types fail the cast.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class IndexUpgradeErrorCallback implements Callback {

    private final IndexActivity activity;

    IndexUpgradeErrorCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleError((Exception) response);
    }
    
    public void handleError(Exception exception) {
        
    }
    
}
