/*
 * Loads the goods' HTML detail page into the rich content WebView on the first upward pull;
 * downward pulls and later pulls do nothing.
 */
package com.bramezo.pwg.ui.mall;

import android.webkit.WebSettings;

import com.bramezo.pwg.widgets.OnPullUpAndDownListener;

/**
 * 商品图文详情下拉处理
 */
class RichContentPullListener implements OnPullUpAndDownListener {

    final GoodsDetailActivity activity;

    RichContentPullListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pullUpAndDown(boolean up) {
        if (activity.mRefresh && up) {
            // The flag is cleared first, so the page is loaded at most once while mRefresh stays
            // false.
            activity.mRefresh = false;
            WebSettings webSettings = activity.mRichContentWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setUseWideViewPort(true);
            activity.mRichContentWebView.loadUrl(com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=goods&act=detailh5&id="
                    + activity.mGoodsId);
            // The client gets this listener so it can reach the activity's progress bar.
            activity.mRichContentWebView.setWebViewClient(new RichContentWebViewClient(this));
        }
    }
}
