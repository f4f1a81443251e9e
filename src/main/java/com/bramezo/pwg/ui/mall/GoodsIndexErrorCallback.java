/*
 * Ignores a failed goods detail request: no message is shown, and the screen keeps whatever it
 * showed before.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.callback.Callback;

/**
 * 商品详情
 */
class GoodsIndexErrorCallback implements Callback<Exception> {

    final GoodsDetailActivity activity;

    GoodsIndexErrorCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception result) {
        // do nothing
    }

}
