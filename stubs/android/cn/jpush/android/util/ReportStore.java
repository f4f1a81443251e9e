package cn.jpush.android.util;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Stand-in for the JPush SDK's report store. Pending reports are kept as JSON files in the app's
 * files directory; a report is logged instead of uploaded.
 */
public class ReportStore {
	private static final String TAG = "ReportStore";

	/** Saves the JSON under the name; null deletes it. */
	public static void saveJson(Context context, String name, JSONObject json) {
		File file = new File(context.getFilesDir(), name);
		if (json == null) {
			file.delete();
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(json.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Log.w(TAG, e);
		}
	}

	/** The JSON saved under the name, or null. */
	public static JSONObject loadJson(Context context, String name) {
		File file = new File(context.getFilesDir(), name);
		if (!file.isFile()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				byte[] data = new byte[(int) file.length()];
				int read = 0;
				while (read < data.length) {
					int n = in.read(data, read, data.length - read);
					if (n < 0) {
						break;
					}
					read += n;
				}
				return new JSONObject(new String(data, 0, read, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** Would upload the reports; there is no push server, so they are logged. */
	public static void report(Context context, JSONArray reports) {
		Log.i(TAG, reports.toString());
	}

	/** Would count the bytes a report takes; the stand-in keeps no count. */
	public static void recordSize(Context context, int bytes) {
	}
}
