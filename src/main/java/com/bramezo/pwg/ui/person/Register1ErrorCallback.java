/*
 * Error callback for Register1Activity; onCallback forwards to onError, whose empty body drops the
 * exception.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class Register1ErrorCallback implements Callback<Exception> {
    final Register1Activity activity;

    Register1ErrorCallback(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception result) {
        onError(result);
    }

    public void onError(Exception e) {
    }

}
