/*
 * Keeps a static reference to the application once it is created, records the screen size in
 * static fields, and sets up the cookie store, image loader, the "data" preferences file, the
 * cookie manager, push service and crash handler. The boolean helpers read and write that
 * preferences file, so they, like getInstance, only work after onCreate has run.
 */
package com.bramezo.pwg;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.image.ImageLoader;
import com.bramezo.pwg.util.CrashHandler;
import com.bramezo.pwg.util.DeviceInfo;

public class BaseApplication extends Application{
	// 屏幕大小
	public static int screenHeight;
	public static int screenWidth;
	/** 数据缓存 */
	public SharedPreferences prefs;
	// Application实例
	private static BaseApplication instance;
	
	private SharedPreferences.Editor prefsEditor;
	private AppCookieStore cookieStore;

	public static BaseApplication getInstance() {
		return instance;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/** 程序开始入口 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so that getInstance no longer returns null from this point on.
		instance = this;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pixel sizes are read once here; onConfigurationChanged does not refresh them, so they
		// keep their startup values after a rotation.
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		cookieStore = new AppCookieStore(getApplicationContext());
		// 初始化图片加载器
		ImageLoader.init(this, AppConstants.IMAGE_CACHE_DIR);
		// 初始化数据缓存
		prefs = getSharedPreferences("data", 0);
		// One editor is kept and reused by every putBoolean call.
		prefsEditor = prefs.edit();
		// 初始化CookieManager
		DeviceInfo.getInstance().initCookieManager();
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

		CrashHandler.getInstance().init(getApplicationContext());
	}
	
	public AppCookieStore getCookieStore() {
		return cookieStore;
	}

	public void putBoolean(String key, boolean flag) {
		prefsEditor.putBoolean(key, flag);
		// commit writes synchronously, blocking the calling thread until the value is stored.
		prefsEditor.commit();
	}
	
	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	/** 低内存的时候执行 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/** 程序终止的时候执行 */
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
}
