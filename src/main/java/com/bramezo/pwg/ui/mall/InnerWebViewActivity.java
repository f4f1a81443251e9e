/*
 * Hosts a WebView that shows either a URL or inline HTML from intent extras, under a title bar
 * with a back button and an optional share button. The WebView is built in code and added to the
 * fl_web frame with a centered spinner over it, and onDestroy detaches and destroys it. The back
 * key walks the web history first. The share dialog and its WeiXin and Weibo methods come from
 * ShareActivity, and every share link is built from the "webID" extra.
 */
package com.bramezo.pwg.ui.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bramezo.pwg.R;
import com.bramezo.pwg.ui.ShareActivity;

public class InnerWebViewActivity extends ShareActivity implements View.OnClickListener {
	WebView mWebView;
	TextView tvTitle;
	 /**
	  * Added on top of the web view and hidden once loading reaches 100. Nothing makes it visible
	  * again afterwards.
	  */
	 ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inner_webview);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		// The view is created in code rather than taken from the layout, which is why onDestroy
		// can remove it from its parent and destroy it.
		mWebView=new WebView(getApplicationContext());
		tvTitle=(TextView)findViewById(R.id.title_text);
		findViewById(R.id.title_back).setOnClickListener(this);
		FrameLayout web=(FrameLayout)findViewById(R.id.fl_web);
		web.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
        // Added after the web view, so the FrameLayout draws it on top, centered by the CENTER
        // gravity.
        mProgressBar = new ProgressBar(this, null,android.R.attr.progressBarStyle);  
        FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        web.addView(mProgressBar,lp);
		
	}

	@Override
	protected void initView() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);//设置不可以访问文件
		webSettings.setSupportZoom(true);//支持缩放
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);//缩放比例
		webSettings.setBuiltInZoomControls(false);//隐藏webview缩放按钮   
		webSettings.setDefaultFontSize(20);//设置默认字体大小
		webSettings.setUseWideViewPort(true);//自适应屏幕
		webSettings.setLoadWithOverviewMode(true);
		
        webSettings.setLoadsImagesAutomatically( true );//设置webview加载图片
        
        //开启Geolocation定位权限
        webSettings.setGeolocationEnabled(true);
        
        webSettings.setDomStorageEnabled(true); //在webkit中启用sessionStorage，localStorage存储
        // A WebView keeps one WebChromeClient, so the one set further down replaces this one. Only
        // the progress handling stays active.
        mWebView.setWebChromeClient(new WebChromeClient(){
        	 @Override
             public void onReceivedTitle(WebView view, String title) {   
                 super.onReceivedTitle(view, title);   
             }
		});
        // The share button appears only when webID is non-empty, since every share link is built
        // from webID.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("webID"))) {
				findViewById(R.id.title_share).setVisibility(View.VISIBLE);
				findViewById(R.id.title_share).setOnClickListener(this);
		}
        // With no "type", webUrl is loaded. With type "txt", webTxt is loaded as UTF-8 HTML with
        // an empty base URL. Any other type loads nothing and leaves the title unset.
        if(getIntent().getStringExtra("type") == null){
        	mWebView.loadUrl(getIntent().getStringExtra("webUrl"));
           	tvTitle.setText(getIntent().getStringExtra("webTitle"));
        }else{
        	if(getIntent().getStringExtra("type").equals("txt")){
        		mWebView.loadDataWithBaseURL("",getIntent().getStringExtra("webTxt"), "text/html", "UTF-8","");
        		tvTitle.setText(getIntent().getStringExtra("webTitle"));
        	}
        }
        
		mWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int progress) { 
			    super.onProgressChanged(view, progress);
			    // Intermediate progress values leave the spinner as it is; only 100 hides it.
			    if(progress == 100){
			    	mProgressBar.setVisibility(View.INVISIBLE);
			   }

		   }
			 
		});
	
	}
	
	//返回键回退事件   
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){   
		// Example: a text page whose link was followed has two history entries. Back returns to
		// the text, and once no history remains and a type is set, webTxt is loaded again.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {//当webview不是处于第一页面时，返回上一个页面   
			mWebView.goBack(); //后退
			if(!mWebView.canGoBack() && getIntent().getStringExtra("type") != null){//只有文本页面需要重新载入
				mWebView.loadDataWithBaseURL("",getIntent().getStringExtra("webTxt"), "text/html", "UTF-8","");
			}
			return true;   
		}else{
			// With no web history left, the key goes to the activity's default handling.
			return super.onKeyDown(keyCode, event);   
		}   
	}


	@Override  
	protected void onDestroy() {
	    super.onDestroy();
		// 回收利用
		ViewGroup parentGroup = (ViewGroup) mWebView.getParent();
		parentGroup.removeAllViews();
		mWebView.removeAllViews();
		mWebView.destroy();
	}
	
	@Override
	public void onOptionsMenuClosed(Menu menu) {  
		super.onOptionsMenuClosed(menu);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back://回退
			finish();
			break;
		case R.id.title_share://分享
			showDialog();
			break;
		case R.id.layoutShareWeiXin:
			// The two WeiXin entries differ only in the boolean passed first. All three read the
			// image from the "webIamge" extra key as spelled, share the article link with share=1,
			// and close the dialog afterwards.
			shareWeiXin(true, getIntent().getStringExtra("webTitle"), getIntent().getStringExtra("webDescription"), getIntent().getStringExtra("webIamge"), com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=article&act=view&share=1&article_id=" + getIntent().getStringExtra("webID"));
			dismissDialog();
			break;
		case R.id.layoutShareWeiXinCircle:
			shareWeiXin(false, getIntent().getStringExtra("webTitle"), getIntent().getStringExtra("webDescription"), getIntent().getStringExtra("webIamge"), com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=article&act=view&share=1&article_id=" + getIntent().getStringExtra("webID"));
			dismissDialog();
			break;
		case R.id.layoutShareSinaWeibo:
			shareWeiboApi(getIntent().getStringExtra("webTitle"), getIntent().getStringExtra("webDescription"), getIntent().getStringExtra("webIamge"), com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=article&act=view&share=1&article_id=" + getIntent().getStringExtra("webID"));
			dismissDialog();
			break;
		case R.id.layoutShareCancel:
			dismissDialog();
			break;
		default:
			break;
		}
	}

}
