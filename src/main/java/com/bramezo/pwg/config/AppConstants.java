package com.bramezo.pwg.config;

/**
 * App-wide settings, SharedPreferences keys and the screen values the activities share.
 */
public class AppConstants {

	/** 服务器地址: the one setting that names the server host (the stand-in server, StubServer). */
	public static final String SERVER_ROOT = "http://127.0.0.1:8765/";
	/** The JSON API: every ApiClient request is POSTed here with its "method" field. */
	public static final String SERVER_URL = SERVER_ROOT + "index.php";
	/** Prefix of the relative image paths (my_favorite/index). */
	public static final String IMAGE_BASE_URL = SERVER_ROOT;
	/** 溯源 page; the store id is appended. */
	public static final String traceUrl = SERVER_URL + "?app=trace&act=store&store_id=";
	/** 积分说明 page. */
	public static final String URL_POINTS_DESC = SERVER_ROOT + "html/points_desc.html";

	/** city_id of 全国 (all cities). */
	public static final String ALL_CITY_ID = "0";
	/** region_id of goods that can be delivered anywhere. */
	public static final String ANY_REGION_ID = "0";

	/** Image cache directory, under the app's cache dir. */
	public static final String IMAGE_CACHE_DIR = "pwg/imagecache";

	/** SharedPreferences file with the user's id and name. */
	public static final String PREFS_NAME = "user";
	/** Version code whose welcome pages were shown: WelcomeActivity writes it, SplashNavigator reads it. */
	public static final String KEY_VERSION_CODE = "welcome_version_code";
	/** Version code of the last region/version check (IndexActivity). */
	public static final String VERSION_CODE_KEY = "version_code";
	public static final String DATA_KEY = "version_data";
	/** Version code and data of the last region download. */
	public static final String REGION_VERSION_KEY = "region_version_code";
	public static final String REGION_DATA_KEY = "region_data";

	// 屏幕大小, set by the activities
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static int screenWidth;
	public static int screenHeight;
	public static float density;
	public static boolean screenReady;
	/** Set after an item is added to the cart. */
	public static boolean cartChanged;

	/** 支付渠道名称: the name of a Ping++ channel code; other codes come back unchanged. */
	public static String getPayChannelName(String channel) {
		if ("wx".equals(channel)) {
			return "微信支付";
		} else if ("alipay".equals(channel)) {
			return "支付宝";
		} else if ("upmp".equals(channel)) {
			return "银联";
		}
		return channel;
	}
}
