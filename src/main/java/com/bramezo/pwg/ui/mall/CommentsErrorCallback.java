/*
 * Ignores a failed comments request: no message is shown and no retry is made.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.callback.Callback;

class CommentsErrorCallback implements Callback<Exception> {

    final GoodsDetailActivity activity;

    CommentsErrorCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception e) {
        // do nothing
    }
}
