package com.bramezo.pwg.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramezo.pwg.R;
import com.bramezo.pwg.ui.base.BaseActivity;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
public class WebviewActivity extends BaseActivity implements View.OnClickListener {

	WebView webView;
	ProgressBar progressBar;
	View navView;

	private static final Uri WEBVIEW_URL = Uri
			.parse("com.bramezo.pwg://webview_url");
	// url starts as "", so a data URI with another scheme leaves it empty, and isWebUrl then keeps
	// it "".
	private String url = "";
	private String title = "WebView";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);

		Intent intent = getIntent();
		if (intent != null) {
			if (!TextUtils.isEmpty(getIntent().getDataString())) {
				Uri data = getIntent().getData();
				if (url != null && WEBVIEW_URL.getScheme().equals(data.getScheme())) {
					// getQueryParameter returns null when "uid" is absent, and isWebUrl turns that
					// null into "".
					url = data.getQueryParameter("uid");
				}

				if (url != null && url.indexOf("www") == 0) {
					url = "http://" + url;
				}

				if (!isWebUrl(url)) {
					url = "";
				}
			} else {
				// The extras path takes the URL and title as given, without the scheme check used
				// for data URIs.
				url = intent.getStringExtra("args_url");
				title = intent.getStringExtra("args_title");
			}

		}
		
		((TextView) findViewById(R.id.tv_navi_text)).setText(TextUtils.isEmpty(title)? "返回" : title);
		findViewById(R.id.navi_ll_back).setOnClickListener(this);
		
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		findViewById(R.id.ll_floating_back).setOnClickListener(this);
		navView = findViewById(R.id.navContainer);
		
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setSupportZoom(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setBuiltInZoomControls(false);
		settings.setDefaultFontSize(20);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		settings.setLoadsImagesAutomatically(true);
		settings.setGeolocationEnabled(true);
		settings.setDomStorageEnabled(true);

		webView.loadUrl(url);
		webView.setWebViewClient(new WebviewClient(this));
		webView.setWebChromeClient(new WebviewChromeClient(this));
	}



	private static boolean isWebUrl(String value) {
		if (TextUtils.isEmpty(value)) {
			return false;
		}
		// The scheme is compared case-insensitively: "HTTPS" passes, while "file", "javascript" or
		// no scheme fail.
		String scheme = Uri.parse(value).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void findViewById() {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the page history and only reaches the default handling once there is
		// nothing to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;

		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_ll_back:
			finish();
			break;

		case R.id.ll_floating_back:
			// The floating button goes back one page if it can. Otherwise it only shows a toast
			// and stays on the page.
			if (webView.canGoBack()) {
				webView.goBack();
				return;
			}
			Toast.makeText(this, "已经到首页了", 1000).show();
			break;

		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		// The WebView is removed from its parent layout before destroy, and both happen before
		// super.onDestroy.
		if (webView != null) {
			((RelativeLayout) findViewById(R.id.rl_open_nar)).removeView(webView);
			webView.destroy();
		}
		super.onDestroy();
	}

}
