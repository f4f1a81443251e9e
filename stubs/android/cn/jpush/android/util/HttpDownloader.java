package cn.jpush.android.util;

/**
 * Stand-in for the JPush SDK's downloader. The stand-in does no network: every download fails at
 * once.
 */
public class HttpDownloader {

	/** Told when a download to a file ends. */
	public interface Callback {
		void onFinished(String filePath, boolean ok);
	}

	/** The bytes at the URL, or null on failure (always, here). */
	public static byte[] download(String url, int retries, long delayMillis, int flags) {
		return null;
	}

	/** Downloads the URL to the file and tells the callback (always a failure, here). */
	public static void downloadToFile(String url, String filePath, Callback callback) {
		callback.onFinished(filePath, false);
	}
}
