/*
 * Shows a parcel-tracking web page in a WebView inside this screen, with a progress bar while
 * pages load. onCreate sets the layout, then the findViewById hook binds the WebView and bar, then
 * initView configures the WebView, loads the page and installs a client whose callbacks drive the
 * bar. That order matters: initView uses both views, so they must be bound first.
 */
package com.bramezo.pwg.ui.mall;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bramezo.pwg.R;
import com.bramezo.pwg.ui.base.BaseActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderTrackActivity extends BaseActivity {
    static final String TAG = OrderTrackActivity.class.getSimpleName();

    private final ExecutorService threadPool = Executors
            .newCachedThreadPool();

    private WebView mTrackWebView;
    ProgressBar mProgressbar;

    private String mPostid;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ordertrack);

        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {

        mTrackWebView = (WebView) findViewById(R.id.mall_trankpage_webview);
        mProgressbar = (ProgressBar) findViewById(R.id.mall_trankpage_progressbar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // JavaScript, DOM storage and script-opened windows are switched on for the loaded page,
        // and wide viewport with overview mode zooms the page out to the screen width.
        mTrackWebView.getSettings().setJavaScriptEnabled(true);
        mTrackWebView.getSettings().setLoadWithOverviewMode(true);
        mTrackWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mTrackWebView.getSettings().setUseWideViewPort(true);
        mTrackWebView.getSettings().setDomStorageEnabled(true);
        mTrackWebView.getSettings().setAllowFileAccess(true);
        mTrackWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mTrackWebView.loadUrl("http://m.kuaidi100.com/index_all.html?postid=768375342696&type=zhongtong");
        mTrackWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                Log.i(TAG, "url1: " + url);
                super.onPageStarted(view, url, favicon);

                // The bar is indeterminate because this client only reports a start and a finish,
                // never a percentage; onPageFinished hides it again.
                mProgressbar.setVisibility(View.VISIBLE);
                mProgressbar.setIndeterminate(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "url2: " + url);
                super.onPageFinished(view, url);
                mProgressbar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "url3: " + url);
                // Loading the link in this same view and returning true keeps every followed link
                // inside this activity instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

}
