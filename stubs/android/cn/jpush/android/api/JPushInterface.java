package cn.jpush.android.api;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.AppContextHolder;
import cn.jpush.android.notification.AppLifecycle;

/**
 * Stand-in for the JPush SDK's entry class, as BaseApplication, SplashActivity, HomeActivity and
 * IndexActivity call it. There is no push service: init only keeps the application context and
 * registers the bundled lifecycle callbacks. onResume and onPause do nothing: they do not reach the held
 * SessionTracker, which cannot run while its strings stay hidden.
 */
public class JPushInterface {

	/** The stand-in has no debug output to switch. */
	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
		AppContextHolder.appContext = context.getApplicationContext();
		AppContextHolder.initialized = true;
		AppLifecycle.registerLifecycle((Application) context.getApplicationContext());
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
