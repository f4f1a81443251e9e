/*
 * Ignores a failed store request: no message is shown and parseStoreJason is not called.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.callback.Callback;

/**
 * 店铺信息异常处理
 */
class StoreIndexErrorCallback implements Callback<Exception> {

    final GoodsDetailActivity activity;

    StoreIndexErrorCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception result) {
        // do nothing
    }

}
