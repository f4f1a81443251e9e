/*
 * Error callback for Register3Activity; onCallback forwards to onError, whose empty body drops the
 * exception.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class Register3ErrorCallback implements Callback<Exception> {
    
    final Register3Activity activity;

    Register3ErrorCallback(Register3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception result) {
        onError(result);
    }

    public void onError(Exception e) {
    }

}
