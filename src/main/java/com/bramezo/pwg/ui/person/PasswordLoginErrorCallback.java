/*
 * Adapts the Callback interface to an onError method: onCallback passes the received exception
 * straight to onError, whose body is empty.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class PasswordLoginErrorCallback implements Callback<Exception> {
    final LoginActivity activity;

    PasswordLoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception result) {
        onError(result);
    }

    public void onError(Exception e) {
    }

}
