/*
 * Base activity for sharing a page to WeiXin chat, the WeiXin timeline or Weibo. A share call
 * first downloads the image to external storage, under a name taken from the URL's hash. It then
 * hands the saved path and prepared data to a callback. The Weibo API object created in onCreate
 * sends Weibo requests, and results come back through the launching intent or onNewIntent to
 * onResponse, which closes the activity. A bottom dialog, built once, lists the share targets and
 * sends their clicks to onClick.
 */
package com.bramezo.pwg.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import com.bramezo.pwg.R;
import com.bramezo.pwg.net.HttpPoster;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.TokenStore;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShareActivity extends BaseActivity implements View.OnClickListener,
		IWeiboHandler.Response {

	/**
	 * 微信分享需要的数据
	 */
	public static final String WEIXIN_APP_ID = "";
	public static final String WEIXIN_APPSECRET = "";

	/**
	 * 新浪微博 APP_KEY
	 */
	public static final String SINA_WEIBO_APP_KEY = "";

	// 新浪微博(Sina Weibo) SCOPE
	public static final String SCOPE = "email,"
			+ "direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,"
			+ "statuses_to_me_read,follow_app_official_microblog,"
			+ "invitation_write";
	/**
	 * A redirect URL made of the server address plus a method query. shareSinaWeibo pairs it with
	 * the app key and SCOPE in AuthInfo.
	 */
	public static final String WEIBO_CALLBACK_URL = com.bramezo.pwg.config.AppConstants.SERVER_URL + "?method=index/platform/weiboCallback";

	/**
	 * 微信开放平台 API
	 */
	protected com.tencent.mm.sdk.openapi.IWXAPI mWXapi;

	/**
	 * 新浪微博OpenApi
	 */
	protected IWeiboShareAPI mWeiboShareAPI;

	/**
	 * Null until the first showDialog call, then reused for the rest of the activity's life;
	 * dismissDialog checks for null for this reason.
	 */
	protected Dialog mDialog;

	/**
	 * The share grid inflated with the dialog; showDialog fades it in on every call.
	 */
	protected View mView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The Weibo API must exist before any intent is handled, because onNewIntent uses this
		// field directly.
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, SINA_WEIBO_APP_KEY);
		mWeiboShareAPI.registerApp();
		// Handles a share result that arrived in the intent that started this activity.
		mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// A result delivered to a running instance comes through here instead of onCreate.
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}

	@Override
	protected void findViewById() {
	}

	@Override
	protected void initView() {
	}

	/**
	 * Reports a bitmap's memory size using the best API for the OS level. From API 19 this is the
	 * allocation size, which can exceed the pixel data for a reused bitmap; from API 12 it is the
	 * byte count. Otherwise it is rowBytes × height, e.g. a 100×100 image at 4 bytes per pixel
	 * gives 400 × 100 = 40,000.
	 */
	public int getBitmapSize(Bitmap bitmap) {
		if (Build.VERSION.SDK_INT >= 19) {
			return bitmap.getAllocationByteCount();
		}
		if (Build.VERSION.SDK_INT >= 12) {
			return bitmap.getByteCount();
		}
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	protected void shareWeiXin(final boolean isTimelineCb, final String title,
			final String description, final String imageUrl, final String url) {
		// A new WeiXin client is created and registered on each share.
		mWXapi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
		mWXapi.registerApp(WEIXIN_APP_ID);
		// When WeiXin is missing, nothing is downloaded or sent.
		if (!mWXapi.isWXAppInstalled()) {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			return;
		}

		final WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = TextUtils.isEmpty(url) ? "" : url;
		final WXMediaMessage msg = new WXMediaMessage(webpage);
		// A chat share (isTimelineCb false) uses the description as its title, or the fixed
		// fallback sentence when the description is empty. A timeline share uses the title as
		// given.
		msg.title = !isTimelineCb ? (!TextUtils.isEmpty(description) ? description
				: "来，给你们展示一下我的逼格") : title;
		msg.description = TextUtils.isEmpty(description) ? "来，给你们展示一下我的逼格"
				: description;

		String imageUrlx = TextUtils.isEmpty(imageUrl) ? "" : imageUrl;

		// The storage root must exist as a directory before the image file is written into it.
		getSaveFilePath();// 设置保存路径
		// The file name is the URL's hashCode plus ".jpg", so sharing the same URL again reuses
		// and overwrites the same file.
		String savePath = new File(
				Environment.getExternalStorageDirectory().getPath() + "",
				String.valueOf(imageUrlx.hashCode()) + ".jpg")
				.getAbsolutePath();// 最终保存的路径+名称
		HttpPoster poster = new HttpPoster();
		// The message is not sent here. It travels with the save path and target flag into
		// WxShareThumbCallback, which is handed to the downloader.
		poster.download(imageUrlx, savePath, true, new WxShareThumbCallback(
				this, savePath, msg, isTimelineCb));

	}

	/**
	 * Makes a request id from an optional prefix and the clock. For example, type "webpage" at
	 * time 1000 ms gives "webpage1000", and a null type gives just "1000".
	 */
	final String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * PNG is lossless, so the quality value 100 has no effect. When needRecycle is true, the
	 * bitmap is recycled after compressing and must not be used by the caller afterwards.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp,
			final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle && !bmp.isRecycled()) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns the external storage root as a directory. If a non-directory entry sits at that
	 * path, it is deleted and the directory is created again.
	 */
	public static File getSaveFilePath() {
		File file = new File(
				Environment.getExternalStorageDirectory().getPath() + "");
		// 如果路径不是目录则删除
		if (!file.isDirectory()) {
			file.delete();
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	protected void shareWeiboApi(String title, String content,
			String imageUrlx, String url) {

		getSaveFilePath();// 设置保存路径
		// The same hash-based file name as in shareWeiXin, so WeiXin and Weibo shares of one image
		// URL write to the same file.
		String downloadUrl = TextUtils.isEmpty(imageUrlx) ? "" : imageUrlx;
		String savePath = new File(
				Environment.getExternalStorageDirectory().getPath() + "",
				String.valueOf(downloadUrl.hashCode()) + ".jpg")
				.getAbsolutePath();// 最终保存的路径+名称
		HttpPoster poster = new HttpPoster();
		// The raw imageUrlx, which may be null, is passed on unchanged next to the normalized
		// download URL.
		poster.download(downloadUrl, savePath, true, new WeiboShareCallback(this,
				savePath, title, content, imageUrlx, url));

	}

	protected void shareSinaWeibo(Bitmap source, String title, String content,
			String imageUrl, String url) {
		// The thumbnail is always 100×100, whatever the source's aspect ratio. The source is
		// recycled only when scaling produced a new object, since createScaledBitmap can return
		// the same instance when the size already matches.
		Bitmap bitmap = Bitmap.createScaledBitmap(source, 100, 100, true);
		if (source != bitmap && !source.isRecycled()) {
			source.recycle();
		}

		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		// 1. 初始化微博的分享消息
		TextObject textObject = new TextObject();
		// Empty content falls back to the fixed sentence for the text, description and defaultText
		// alike.
		textObject.text = !TextUtils.isEmpty(content) ? content : "来，给你们展示一下我的逼格";
		weiboMessage.textObject = textObject;

		WebpageObject mediaObject = new WebpageObject();
		// A fresh GUID gives each shared web page its own identifier.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = title;
		mediaObject.description = !TextUtils.isEmpty(content) ? content
				: "来，给你们展示一下我的逼格";
		// 设置缩略图
		mediaObject.setThumbImage(bitmap);
		mediaObject.actionUrl = TextUtils.isEmpty(url) ? "" : url;
		mediaObject.defaultText = TextUtils.isEmpty(content) ? "来，给你们展示一下我的逼格"
				: content;
		weiboMessage.mediaObject = mediaObject;

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// App key, redirect URL and SCOPE let the SDK authorize the user when the request needs
		// it.
		AuthInfo authInfo = new AuthInfo(this, SINA_WEIBO_APP_KEY,
				WEIBO_CALLBACK_URL, SCOPE);
		Oauth2AccessToken accessToken = TokenStore
				.getToken(getApplicationContext());
		String token = "";
		// Without a stored token, an empty token string is sent.
		if (accessToken != null) {
			token = accessToken.getToken();
		}
		// 3. 发送请求消息到微博，唤起微博分享界面
		mWeiboShareAPI.sendRequest(this, request, authInfo, token,
				new WeiboAuthCallback(this));
	}

	/**
	 * Builds the share dialog on the first call only, then shows it and replays a 200 ms fade-in
	 * on each call.
	 */
	protected void showDialog() {
		if (mDialog == null) {
			mDialog = new Dialog(this, R.style.shareAnimation);
			mDialog.setCancelable(true);
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mView = View.inflate(this, R.layout.share_grid_normal, null);

			mView.findViewById(R.id.layoutShareSinaWeibo)
					.setOnClickListener(this);
			mView.findViewById(R.id.layoutShareWeiXin).setOnClickListener(this);
			mView.findViewById(R.id.layoutShareWeiXinCircle)
					.setOnClickListener(this);
			mView.findViewById(R.id.layoutShareEmail).setOnClickListener(this);
			mView.findViewById(R.id.layoutShareCancel).setOnClickListener(this);

			// The content width is set to the screen width in pixels, and BOTTOM gravity places it
			// as a sheet along the bottom edge.
			mDialog.setContentView(
					mView,
					new RelativeLayout.LayoutParams(this.getResources()
							.getDisplayMetrics().widthPixels,
							RelativeLayout.LayoutParams.FILL_PARENT));
			mDialog.getWindow().setGravity(Gravity.BOTTOM);
		}

		// show() is skipped when the dialog is already up, but the fade still restarts.
		if (!mDialog.isShowing())
			mDialog.show();

		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(200);

		mView.startAnimation(anim);
	}

	protected void dismissDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Only OK, cancel and fail are handled, each with a toast and finish(). Any other code
		// leaves the activity open.
		switch (baseResp.errCode) {
		case WBConstants.ErrorCode.ERR_OK:
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			finish();
			break;
		case WBConstants.ErrorCode.ERR_CANCEL:
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			finish();
			break;
		case WBConstants.ErrorCode.ERR_FAIL:
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			finish();
			break;
		}
	}

}
