/*
 * Shows a scan result passed in through the extras "value" (the content) and "id" (its kind). Kind
 * 1 shows the text in a TextView. Kind 2 either loads the content as a URL or renders it as HTML
 * in a WebView. Both the close bar and the back key end the screen the same way, through
 * finishWithResult.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramezo.pwg.R;
import com.bramezo.pwg.ui.base.BaseActivity;

/**
 * 扫码结果显示页面
 * 
 */
public class ResultActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	private LinearLayout closeLayout;
	private TextView titleView;
	
	// 显示文本数据的
	private TextView contentText;

	// 显示网页数据的
	private WebView webView;

	private int resultType;
	private String content;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		closeLayout = (LinearLayout) findViewById(R.id.title_go_back_ll);
		titleView = (TextView) findViewById(R.id.titleTV);
		contentText = (TextView) findViewById(R.id.result_content_text);

		// These settings apply to both WebView paths. The HTML path below turns JavaScript off
		// again.
		webView = (WebView) findViewById(R.id.webview_content_result);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setSupportZoom(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setBuiltInZoomControls(false);
		settings.setDefaultFontSize(20);
		settings.setUseWideViewPort(true);

		settings.setLoadsImagesAutomatically(true);
		settings.setGeolocationEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setLoadWithOverviewMode(true);

		closeLayout.setVisibility(View.VISIBLE);
		closeLayout.setOnClickListener(this);
		titleView.setText(R.string.text_scanResult);

		intent = getIntent();

		content = intent.getStringExtra("value");
		// A missing "id" gives 0, which falls to default. Neither view's visibility is changed
		// then.
		resultType = intent.getIntExtra("id", 0);
		switch (resultType) {
		/**
		 * 文本类型数据
		 */
		case 1:
			contentText.setVisibility(View.VISIBLE);
			contentText.setText(content);
			break;
		/**
		 * 网页类型数据
		 */
		case 2:
			webView.setVisibility(View.VISIBLE);
			// Content that passes isUrl is loaded directly, with JavaScript on and the result
			// WebView and Chrome clients attached.
			if (isUrl(content)) {
				webView.loadUrl(content);
				webView.setWebChromeClient(new ResultWebChromeClient(this));
				webView.setWebViewClient(new ResultWebViewClient(this));
			} else {
				// JavaScript is switched off before the scanned markup is rendered, so any script
				// inside it does not run. Relative links resolve against SERVER_URL.
				settings.setJavaScriptEnabled(false);
				webView.loadDataWithBaseURL(
						com.bramezo.pwg.config.AppConstants.SERVER_URL, content,
						"text/html", "utf-8", null);
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void findViewById() {

	}

	/**
	 * Only closeLayout registers this listener, so every click here comes from the close bar.
	 */
	@Override
	public void onClick(View view) {
		finishWithResult();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finishWithResult();
	}

	/**
	 * 设置结果为取消，并关闭页面
	 */
	private void finishWithResult() {
		// RESULT_CANCELED is the only result this activity ever sets, whichever way it is closed.
		setResult(RESULT_CANCELED);
		finish();
	}
}
