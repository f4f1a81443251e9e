/*
 * Shows the server's page for one goods item in a WebView, using the id from the "goodsId" extra,
 * with a spinner shown while each page loads. onCreate sets the layout, reads the id, then binds
 * the views before initView configures the WebView and starts the load.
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

public class GoodsTrackActivity extends BaseActivity {
	static final String TAG = GoodsTrackActivity.class.getSimpleName();
	ProgressBar mProgressbar;
	private WebView mTrackWebView;
	private String mGoodsId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_track);
		
		mGoodsId = getIntent().getStringExtra("goodsId");
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		mTrackWebView = (WebView) findViewById(R.id.goods_track_webview);
		mProgressbar = (ProgressBar) findViewById(R.id.goods_track_loading_progress);
	}
	
	/**
	 * JavaScript is turned on, and the annotation silences the lint warning for it. Wide viewport
	 * plus overview mode fit the page's width to the screen.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initView() {
		 WebSettings webSettings = mTrackWebView.getSettings(); 
		 webSettings.setJavaScriptEnabled(true);
		 webSettings.setUseWideViewPort(true); 
		 webSettings.setLoadWithOverviewMode(true);
		 
	      mTrackWebView.getSettings().setAllowFileAccess(false); 
	      mTrackWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	      // The URL is SERVER_URL plus a goods query carrying the id. If the extra is absent,
	      // string concatenation puts "null" in the query.
	      mTrackWebView.loadUrl(com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=goods&act=detailh5&id=" + mGoodsId);
	      mTrackWebView.setWebViewClient(new WebViewClient() {
	    	  @Override
	    	  public void onPageStarted(WebView view, String url, Bitmap favicon) {
	    		  Log.i(TAG, "url1: " + url);
	    		  super.onPageStarted(view, url, favicon);
	    		  // The spinner is shown at each page start and hidden at each finish, so every
	    		  // navigation inside the view toggles it again.
	    		  mProgressbar.setVisibility(View.VISIBLE);
	    		  mProgressbar.setIndeterminate(true);
	    	  }
	    	  @Override
	    	  public void onPageFinished(WebView view, String url) {
	    		  Log.i(TAG, "url2: " + url);
	    		  super.onPageFinished(view, url);
	    		  mProgressbar.setVisibility(View.GONE);
	    	  }
	      });
	}
}
