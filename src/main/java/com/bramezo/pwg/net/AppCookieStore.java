package com.bramezo.pwg.net;

import java.net.HttpCookie;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one cookie jar (BaseApplication creates it, getCookieStore hands it out). ApiClient sends
 * its cookies with every request that is given the store and saves the Set-Cookie headers of the
 * answer, which keeps the login session. The cookies are kept in SharedPreferences as well, so the
 * session outlives a restart. All methods are synchronized: several tasks use it at once.
 */
public class AppCookieStore {
	private static final String PREFS_NAME = "cookies";

	private final SharedPreferences prefs;
	private final Map<String, String> cookies = new LinkedHashMap<String, String>();

	public AppCookieStore(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, 0);
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			cookies.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
	}

	/** The Cookie request header, or null when the store is empty. */
	synchronized String getCookieHeader() {
		if (cookies.isEmpty()) {
			return null;
		}
		StringBuilder header = new StringBuilder();
		for (Map.Entry<String, String> entry : cookies.entrySet()) {
			if (header.length() > 0) {
				header.append("; ");
			}
			header.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return header.toString();
	}

	/** Saves the cookies of the given Set-Cookie header values; an expired cookie is removed. */
	synchronized void addSetCookies(List<String> setCookies) {
		SharedPreferences.Editor editor = prefs.edit();
		for (String setCookie : setCookies) {
			for (HttpCookie cookie : HttpCookie.parse(setCookie)) {
				if (cookie.hasExpired()) {
					cookies.remove(cookie.getName());
					editor.remove(cookie.getName());
				} else {
					cookies.put(cookie.getName(), cookie.getValue());
					editor.putString(cookie.getName(), cookie.getValue());
				}
			}
		}
		editor.commit();
	}

	/** Drops every cookie, in memory and on disk. */
	public synchronized void clear() {
		cookies.clear();
		prefs.edit().clear().commit();
	}
}
