package cn.jpush.android.util;

/**
 * Stand-in for the JPush SDK's string helper.
 */
public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
