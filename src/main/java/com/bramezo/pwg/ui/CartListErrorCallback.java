/*
 * Error hook for the cart-list request. The object is cast to Exception, so any other type throws
 * ClassCastException, and handleError does nothing with it.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class CartListErrorCallback implements Callback {
    final CartActivity activity;

    CartListErrorCallback(CartActivity cartActivity) {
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
