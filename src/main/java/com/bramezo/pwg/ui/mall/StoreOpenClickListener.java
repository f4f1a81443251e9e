/*
 * Opens the store's trace page in InnerWebViewActivity when clicked, building the URL from
 * AppConstants.traceUrl and the store id of the loaded goods.
 */
package com.bramezo.pwg.ui.mall;

import android.content.Intent;
import android.view.View;

import com.bramezo.pwg.config.AppConstants;

/**
 * 查看详情
 */
class StoreOpenClickListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    StoreOpenClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The store id comes with the goods details, which a failed request leaves unset.
        if (activity.mGoodsDetail == null) {
            return;
        }
        // The intent is kept in the activity's mIntent field; store id 42, for example, gives
        // traceUrl followed by 42 as webUrl, with the title 溯源.
        activity.mIntent = new Intent(activity, InnerWebViewActivity.class);
        activity.mIntent.putExtra("webUrl", AppConstants.traceUrl + activity.mGoodsDetail.getStoreId());
        activity.mIntent.putExtra("webTitle", "溯源");
        activity.startActivity(activity.mIntent);
    }
}
