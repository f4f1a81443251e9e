package com.bramezo.pwg.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.bramezo.pwg.config.AppConstants;

/**
 * The client of the JSON API at AppConstants.SERVER_URL. Every form POSTs the caller's fields
 * (method, uuid, rtime, rdata, ...) as a UTF-8 form and returns the raw response body, or null when
 * the request fails. The forms that take an AppCookieStore send its cookies and store the cookies of
 * the answer; the others send none. The calls block: callers run them off the main thread.
 */
public class ApiClient {
	private static final String TAG = "ApiClient";
	private static final int TIMEOUT = 15000;

	private ApiClient() {
	}

	/** 不带cookie的请求 */
	public static String request(List<? extends NameValuePair> params) {
		return doPost(params, null);
	}

	/** 带cookie的请求 */
	public static String request(List<? extends NameValuePair> params, AppCookieStore store) {
		return doPost(params, store);
	}

	public static String requestWithCookies(List<? extends NameValuePair> params, AppCookieStore store) {
		return doPost(params, store);
	}

	public static String requestWithDataManager(List<? extends NameValuePair> params, AppCookieStore store) {
		return doPost(params, store);
	}

	public static String post(List<? extends NameValuePair> params) {
		return doPost(params, null);
	}

	public static String post(List<? extends NameValuePair> params, AppCookieStore store) {
		return doPost(params, store);
	}

	public static String postWithSession(List<? extends NameValuePair> params, AppCookieStore store) {
		return doPost(params, store);
	}

	public static String execute(List<? extends NameValuePair> params) {
		return doPost(params, null);
	}

	public static String execute(List<? extends NameValuePair> params, AppCookieStore store) {
		return doPost(params, store);
	}

	/** Downloads and decodes an image; null when that fails. */
	public static Bitmap getBitmap(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e(TAG, "getBitmap " + url, e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String doPost(List<? extends NameValuePair> params, AppCookieStore store) {
		HttpURLConnection conn = null;
		try {
			byte[] body = encodeForm(params).getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(AppConstants.SERVER_URL).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			if (store != null) {
				String cookie = store.getCookieHeader();
				if (cookie != null) {
					conn.setRequestProperty("Cookie", cookie);
				}
			}
			OutputStream out = conn.getOutputStream();
			try {
				out.write(body);
			} finally {
				out.close();
			}
			int status = conn.getResponseCode();
			if (store != null) {
				storeCookies(conn, store);
			}
			if (status != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "HTTP " + status);
				return null;
			}
			return readText(conn.getInputStream());
		} catch (Exception e) {
			Log.e(TAG, "request failed", e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** Header names are matched without case: servers differ in how they write Set-Cookie. */
	private static void storeCookies(HttpURLConnection conn, AppCookieStore store) {
		for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
			if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
				store.addSetCookies(header.getValue());
			}
		}
	}

	/** name=value pairs joined with '&', both URL-encoded as UTF-8; a null value sends the name alone. */
	static String encodeForm(List<? extends NameValuePair> params) throws UnsupportedEncodingException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8"));
			if (pair.getValue() != null) {
				form.append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
		}
		return form.toString();
	}

	static String readText(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
