package cn.jpush.android.util;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's settings, read from the same store as Preferences. Nothing sets them,
 * so callers get their default.
 */
public class SettingsUtil {

	public static int getInt(Context context, String key, int def) {
		return context.getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).getInt(key, def);
	}
}
