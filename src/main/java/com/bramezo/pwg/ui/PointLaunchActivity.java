package com.bramezo.pwg.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

public class PointLaunchActivity extends BaseActivity {

	/**
	 * These four fields are filled only by onCreate from the launch link. They stay null
	 * otherwise, and login reports null as empty.
	 */
	String account;
	String password;
	String ticket;
	String signature;
	AppCookieStore session;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		session = ((BaseApplication) getApplicationContext()).getCookieStore();

		// The handler must exist before the message below is posted.
		mHandler = new Handler(new PointLaunchHandlerCallback(this));

		String dataString = getIntent().getDataString();
		// For data without the prefix, onCreate returns without finishing and without posting any
		// message.
		if (!dataString.startsWith("pwgapp://")) {
			return;
		}

		byte[] decode = Base64.decode(
				dataString.substring("pwgapp://".length()), Base64.DEFAULT);
		// The bytes are turned into a String with the platform default charset.
		String msg = new String(decode);

		// split drops trailing empty strings. So "u&p&t&s" gives four fields and posts the
		// message, while "u&p&t&" gives three and the activity finishes.
		if (msg.contains("&") && msg.split("&").length == 4) {
			String[] split = msg.split("&");

			if (split.length == 4) {
				account = split[0];
				password = split[1];
				ticket = split[2];
				signature = split[3];

				mHandler.sendEmptyMessage(273);
			}

		} else {
			// invalid request
			finish();
		}

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void findViewById() {

	}

	public void login() {

		String accountString = account;

		String passwordString = password;

		// TextUtils.isEmpty treats null and "" alike, so a field that is missing or blank shows a
		// toast and starts no task.
		if (TextUtils.isEmpty(accountString)) {
			DisplayToast("用户名不能为空!");
		} else if (TextUtils.isEmpty(passwordString)) {
			DisplayToast("密码不能为空!");
		} else {
			doAsync(new PointLoginTask(this), new PointLoginCallback(this),
					new PointLoginErrorCallback(this), true, getResources()
							.getString(R.string.login_loading));
		}

	}

	/**
	 * Logout shows a progress indicator, just as login does.
	 */
	public void logout() {
		doAsync(new PointLogoutTask(this), new PointLogoutCallback(this),
				new PointLogoutErrorCallback(this), true, "退出登陆中");
	}

}
