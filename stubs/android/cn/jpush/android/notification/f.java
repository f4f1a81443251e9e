package cn.jpush.android.notification;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.AppContextHolder;

/**
 * Stand-in for the JPush SDK's entry class JPushInterface (obfuscated as
 * cn.jpush.android.notification.f), as BaseApplication calls it. There is no push service: init only
 * keeps the application context and registers the held lifecycle callbacks.
 */
public class f {

	/** setDebugMode: the stand-in has no debug output to switch. */
	public static void a(boolean debug) {
	}

	/** init */
	public static void a(Context context) {
		AppContextHolder.appContext = context.getApplicationContext();
		AppContextHolder.initialized = true;
		AppLifecycle.registerLifecycle((Application) context.getApplicationContext());
	}
}
