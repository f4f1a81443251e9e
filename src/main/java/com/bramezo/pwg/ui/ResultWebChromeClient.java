/*
 * Forwards WebView load progress to the result activity's window progress.
 */
package com.bramezo.pwg.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 进度条
 */
class ResultWebChromeClient extends WebChromeClient {

    final ResultActivity activity;

    ResultWebChromeClient(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 45 becomes 4500
        // and 100 becomes 10000.
        activity.setProgress(newProgress * 100);  // 设置得到进度
    }
}
