/*
 * Ignores any failure of the add-to-cart request: no message is shown and the spec popup stays as
 * it is.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.callback.Callback;

/**
 * 添加到购物车异常处理
 */
class AddToCartErrorCallback implements Callback<Exception> {

    final GoodsDetailActivity activity;

    AddToCartErrorCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception result) {
        // do nothing
    }

}
