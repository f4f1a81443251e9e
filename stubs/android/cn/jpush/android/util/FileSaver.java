package cn.jpush.android.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for the JPush SDK's file helper.
 */
public class FileSaver {

	/** Writes the data to the path; false when it cannot. */
	public static boolean save(String path, byte[] data, Context context) {
		try {
			File file = new File(path);
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** The file name a URL is saved under: its last path segment. */
	public static String toFileName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
