package cn.jpush.android.service;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush SDK's action reporter (e.g. code 1018, notification shown). Nothing is
 * sent: the report is logged.
 */
public class ActionReporter {

	public static void report(String messageId, int actionCode, Context context) {
		Log.i("ActionReporter", messageId + " " + actionCode);
	}
}
