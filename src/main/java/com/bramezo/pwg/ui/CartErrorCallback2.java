package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class CartErrorCallback2 implements Callback {
    final CartActivity activity;

    CartErrorCallback2(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void onCallback(Object obj) {
        // Errors are ignored. The argument must be an Exception or the cast throws.
        handleError((Exception)obj);
    }

    public void handleError(Exception exception)
    {

    }
}
