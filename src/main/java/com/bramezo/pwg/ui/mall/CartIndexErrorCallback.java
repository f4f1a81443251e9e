/*
 * Ignores a failed cart lookup: the rec id is not updated and doGetAddress is not called from this
 * path.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.callback.Callback;

/**
 * 查询购物车异常处理
 */
class CartIndexErrorCallback implements Callback<Exception> {

    final GoodsDetailActivity activity;

    CartIndexErrorCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception result) {
        // do nothing
    }
}
