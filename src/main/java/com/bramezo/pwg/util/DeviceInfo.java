package com.bramezo.pwg.util;

import android.content.Context;
import android.webkit.CookieManager;

import com.bramezo.pwg.BaseApplication;

/** Facts about the installed app, read through the application context. */
public class DeviceInfo {
	private static DeviceInfo instance;

	private final Context context;

	private DeviceInfo(Context context) {
		this.context = context;
	}

	/** Needs BaseApplication.onCreate to have run. */
	public static synchronized DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo(BaseApplication.getInstance());
		}
		return instance;
	}

	public String getVersionName() {
		return AppInfo.getVersionName(context);
	}

	/** 初始化CookieManager: lets the WebViews keep cookies. */
	public void initCookieManager() {
		CookieManager.getInstance().setAcceptCookie(true);
	}
}
