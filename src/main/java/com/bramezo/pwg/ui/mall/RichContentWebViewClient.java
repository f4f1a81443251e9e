/*
 * Shows the activity's progress bar as an indeterminate spinner while the rich content page loads,
 * and hides it once loading finishes.
 */
package com.bramezo.pwg.ui.mall;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 商品图文详情webview
 */
class RichContentWebViewClient extends WebViewClient {

    final RichContentPullListener pullListener;

    RichContentWebViewClient(RichContentPullListener pullListener) {
        this.pullListener = pullListener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The activity is reached through the pull listener that created this client.
        pullListener.activity.mProgressbar.setVisibility(View.VISIBLE);
        pullListener.activity.mProgressbar.setIndeterminate(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // GONE rather than INVISIBLE, so the bar no longer takes layout space.
        pullListener.activity.mProgressbar.setVisibility(View.GONE);
    }

}
