/*
 * Swipe listener bound to CartActivity. Both onSwipeStart and onSwipeEnd have empty bodies, so
 * swipe events on a row trigger nothing.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.swipelistview.SwipeListener;

class SwipeCallbackAdapter implements SwipeListener {
    final CartActivity activity;

    SwipeCallbackAdapter(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void onSwipeStart(int position) {
        // swipe start
    }

    @Override
    public void onSwipeEnd(int position) {
        // swipe end
    }
}
