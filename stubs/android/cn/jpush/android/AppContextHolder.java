package cn.jpush.android;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's holder of the application context. The init entry
 * (JPushInterface.init) fills it.
 */
public class AppContextHolder {
	public static Context appContext;
	/** True once the SDK has been initialised. */
	public static boolean initialized;
}
