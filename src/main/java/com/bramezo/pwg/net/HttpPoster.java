package com.bramezo.pwg.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;

/**
 * Asynchronous HTTP for pages outside the JSON API: a form POST whose body comes back as text, and a
 * file download that can resume. The work runs on a background thread; the HttpResponseHandler is
 * called on the main thread.
 */
public class HttpPoster {
	private static final int TIMEOUT = 15000;
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private final Handler handler = new Handler(Looper.getMainLooper());

	/** POSTs params as a UTF-8 form to url; onSuccess gets the response body as a String. */
	public <T> void post(final String url, final RequestParams params, final HttpResponseHandler<T> callBack) {
		EXECUTOR.execute(new Runnable() {
			@Override
			@SuppressWarnings("unchecked")
			public void run() {
				HttpURLConnection conn = null;
				try {
					byte[] body = ApiClient.encodeForm(params.getParams()).getBytes("UTF-8");
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					try {
						out.write(body);
					} finally {
						out.close();
					}
					int status = conn.getResponseCode();
					if (status != HttpURLConnection.HTTP_OK) {
						fail(callBack, new IOException("HTTP " + status), status);
						return;
					}
					succeed(callBack, (T) ApiClient.readText(conn.getInputStream()));
				} catch (Exception e) {
					fail(callBack, e, 0);
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
	}

	/**
	 * Downloads url into the file target; onSuccess gets that file. With isResume an existing part is
	 * kept and only the rest is asked for; a file that is already complete fails with 416.
	 */
	public void download(final String url, final String target, final boolean isResume,
			final HttpResponseHandler<File> callBack) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					File file = new File(target);
					long have = isResume && file.exists() ? file.length() : 0;
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					if (have > 0) {
						conn.setRequestProperty("Range", "bytes=" + have + "-");
					}
					int status = conn.getResponseCode();
					if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
						fail(callBack, new IOException("HTTP " + status), status);
						return;
					}
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file, status == HttpURLConnection.HTTP_PARTIAL);
					try {
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) != -1) {
							out.write(buffer, 0, n);
						}
					} finally {
						out.close();
						in.close();
					}
					succeed(callBack, file);
				} catch (Exception e) {
					fail(callBack, e, 0);
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
	}

	private <T> void succeed(final HttpResponseHandler<T> callBack, final T result) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onSuccess(result);
			}
		});
	}

	private void fail(final HttpResponseHandler<?> callBack, final Throwable t, final int errorNo) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(t, errorNo, String.valueOf(t.getMessage()));
			}
		});
	}
}
