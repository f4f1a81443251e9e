package com.g.a;

import android.content.Context;

/**
 * Stand-in for the UMeng analytics agent (MobclickAgent, obfuscated as com.g.a.b).
 * Every call is a no-op: nothing is counted or sent.
 */
public final class b {

	/** Debug mode (SplashActivity). */
	public static void c(boolean enabled) {
	}

	/** Online configuration update (SplashActivity). */
	public static void c(Context context) {
	}

	/** Catching of uncaught exceptions (SplashActivity). */
	public static void a(boolean enabled) {
	}

	/** Automatic activity duration tracking (SplashActivity, GoodsListActivity). */
	public static void b(boolean enabled) {
	}

	/** Page start (BaseActivity.onResume). */
	public static void a(String page) {
	}

	/** Session resume (BaseActivity.onResume). */
	public static void b(Context context) {
	}

	/** Page end (BaseActivity.onPause). */
	public static void b(String page) {
	}

	/** Session pause (BaseActivity.onPause). */
	public static void a(Context context) {
	}
}
