package cn.jpush.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the JPush SDK's preference store, kept in the app's SharedPreferences.
 */
public class Preferences {
	static final String NAME = "cn.jpush.preferences";
	private static final Preferences instance = new Preferences();

	public static Preferences getInstance() {
		return instance;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public long getLong(Context context, String key, long def) {
		return prefs(context).getLong(key, def);
	}

	public void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public String getString(Context context, String key, String def) {
		return prefs(context).getString(key, def);
	}
}
