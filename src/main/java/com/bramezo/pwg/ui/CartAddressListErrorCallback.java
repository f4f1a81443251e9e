/*
 * Error hook for the cart address request. The object is cast to Exception, so any other type
 * throws ClassCastException, and handleError does nothing with it.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class CartAddressListErrorCallback implements Callback {
    final CartActivity activity;

    CartAddressListErrorCallback(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void onCallback(Object obj) {
        handleError((Exception)obj);
    }

    public void handleError(Exception exception)
    {


    }
}
