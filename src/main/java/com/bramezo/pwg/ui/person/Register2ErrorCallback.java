/*
 * Error callback for Register2Activity; onCallback forwards to onError, whose empty body drops the
 * exception.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class Register2ErrorCallback implements Callback<Exception> {
    final Register2Activity activity;

    Register2ErrorCallback(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception result) {
        onError(result);
    }

    public void onError(Exception e) {
    }

}
