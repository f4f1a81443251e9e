package com.bramezo.pwg.ui;

import android.webkit.WebViewClient;

/**
 * Keeps the pages that WebviewActivity opens inside its web view, so canGoBack and goBack walk
 * back through them.
 */
class WebviewClient extends WebViewClient {
    final WebviewActivity activity;

    WebviewClient(WebviewActivity webviewActivity) {
        activity = webviewActivity;
    }
}
