/*
 * WebView client for the result page whose error callback replaces the default and takes no action
 * on load errors.
 */
package com.bramezo.pwg.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 
 * 结果显示页面视图
 *
 */
class ResultWebViewClient extends WebViewClient {

    final ResultActivity activity;

    ResultWebViewClient(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
