/*
 * Receives a failure as an Object, casts it to Exception and passes it to handleError, whose body
 * is empty, so the screen is left as it is.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

/**
 * 异常
 */
class AddressListErrorCallback implements Callback {

    final PersonalActivity activity;

    AddressListErrorCallback(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onCallback(Object exception) {
        handleError((Exception) exception);
    }

    /**
     * 异常处理
     * @param exception
     */
    public void handleError(Exception exception) {

    }
}
