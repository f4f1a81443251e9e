package cn.jpush.android.util;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the JPush SDK's path helper: per-message folders under the app's files directory.
 * Each path exists and ends with "/".
 */
public class PathUtil {

	public static String getImageDir(Context context, String messageId) {
		return dir(context, messageId, "images");
	}

	public static String getMediaDir(Context context, String messageId) {
		return dir(context, messageId, "media");
	}

	private static String dir(Context context, String messageId, String kind) {
		File dir = new File(new File(new File(context.getFilesDir(), "push"), messageId), kind);
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}
}
