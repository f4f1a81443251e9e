package cn.jpush.android.util;

import android.util.Log;

/**
 * Stand-in for the JPush SDK's logger. The bundled code calls the no-argument forms with no text, so
 * they log nothing; the two-argument forms go to android.util.Log.
 */
public class Logger {

	public static void severe() {
	}

	public static void fatal() {
	}

	public static void error() {
	}

	public static void errorCaught() {
	}

	public static void warn() {
	}

	public static void warnCaught() {
	}

	public static void info() {
	}

	public static void debug() {
	}

	public static void verbose() {
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}
}
