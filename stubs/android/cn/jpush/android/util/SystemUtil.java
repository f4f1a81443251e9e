package cn.jpush.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

import cn.jpush.android.data.PushMessage;

/**
 * Stand-in for the JPush SDK's system helper. The device is not registered with any push server and
 * no device id is read.
 */
public class SystemUtil {

	/** The push registration token: none. */
	public static String getToken(Context context) {
		return null;
	}

	/** The device id: none is read. */
	public static String getImei(Context context) {
		return null;
	}

	/** MD5 of the text, in lower-case hex. */
	public static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/** The intent a notification click opens: the app's launch screen. The flag is not used here. */
	public static Intent buildOpenIntent(Context context, PushMessage message, boolean flag) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent == null) {
			intent = new Intent();
			intent.setPackage(context.getPackageName());
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/** Whether the app declares the receiver of this class name. */
	public static boolean hasComponent(Context context, String className) {
		try {
			context.getPackageManager().getReceiverInfo(new ComponentName(context, className), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Whether alerts are silenced now: no silent period is ever set. */
	public static boolean shouldMuteAlert(Context context) {
		return false;
	}
}
