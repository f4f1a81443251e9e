package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the UMeng analytics agent. Every call is a no-op: nothing is counted or sent.
 */
public final class MobclickAgent {

	/** Debug mode (SplashActivity). */
	public static void setDebugMode(boolean enabled) {
	}

	/** Online configuration update (SplashActivity). */
	public static void updateOnlineConfig(Context context) {
	}

	/** Catching of uncaught exceptions (SplashActivity). */
	public static void setCatchUncaughtExceptions(boolean enabled) {
	}

	/** Automatic activity duration tracking (SplashActivity, GoodsListActivity). */
	public static void openActivityDurationTrack(boolean enabled) {
	}

	/** Page start (BaseActivity.onResume). */
	public static void onPageStart(String page) {
	}

	/** Session resume (BaseActivity.onResume). */
	public static void onResume(Context context) {
	}

	/** Page end (BaseActivity.onPause). */
	public static void onPageEnd(String page) {
	}

	/** Session pause (BaseActivity.onPause). */
	public static void onPause(Context context) {
	}
}
