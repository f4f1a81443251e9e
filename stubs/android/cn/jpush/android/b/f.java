package cn.jpush.android.b;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's resume/pause entry (obfuscated as cn.jpush.android.b.f), as
 * SplashActivity, HomeActivity and IndexActivity call it. Both calls do nothing: they do not reach
 * the held SessionTracker, which cannot run while its strings stay hidden.
 */
public class f {

	/** onResume */
	public static void b(Context context) {
	}

	/** onPause */
	public static void c(Context context) {
	}
}
