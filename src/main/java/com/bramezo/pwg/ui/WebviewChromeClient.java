/*
 * Chrome client that mirrors WebView state into WebviewActivity's views. Page titles go to the
 * title TextView and load progress drives the activity's progressBar. JavaScript alert, confirm
 * and prompt dialogs keep WebChromeClient's default behaviour.
 */
package com.bramezo.pwg.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.bramezo.pwg.R;

class WebviewChromeClient extends WebChromeClient{
    final WebviewActivity activity;

    WebviewChromeClient(WebviewActivity webviewActivity){
        super();
        activity = webviewActivity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // View updates are skipped once the activity is finishing. An empty or null title shows
        // the fixed fallback label instead.
        if (!activity.isFinishing()) {
            ((TextView) activity.findViewById(R.id.txt_title_webview)).setText(
                    TextUtils.isEmpty(title) ? "返回" : title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        // The bar hides at 100 and reappears when a new load
        // reports lower progress.
        if(newProgress== 100)
        {
            activity.progressBar.setVisibility(View.GONE);
        }
        else
        {
            if(activity.progressBar.getVisibility() == View.GONE)
            {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            // Every value below 100 is written, e.g. 40 then 75 moves the bar forward, while 100
            // hides it.
            activity.progressBar.setProgress(newProgress);
        }
        // The base implementation runs after the bar has been updated.
        super.onProgressChanged(view, newProgress);
    }

    /**
     * All three JavaScript dialog hooks return the superclass result unchanged.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)
    {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result)
    {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

}
