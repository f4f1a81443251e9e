/*
 * Base class for the app's activities. onCreate sets up the preferences, a Handler, portrait
 * orientation, registration with AppManager, the image loader and the screen size, and it copies
 * that size into AppConstants. Helper methods wrap TaskRunner for background work, store values in
 * SharedPreferences as Base64 strings, and turn region JSON into Municipal-to-Area maps.
 * getLocalData joins these: RegionCallable fetches region data off the UI thread and
 * RegionCallback stores it. sendMessage drives overlays: it adds or removes a ProgressFragment
 * tagged "progressing", or it shows an AlertDialog built from DialogParams.
 */
package com.bramezo.pwg.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.bramezo.pwg.AppManager;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.callback.Operation;
import com.bramezo.pwg.callback.ReportingJob;
import com.bramezo.pwg.callback.TaskRunner;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Area;
import com.bramezo.pwg.entity.Municipal;
import com.bramezo.pwg.image.ImageLoader;
import com.bramezo.pwg.ui.person.LoginActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must implement initView and findViewById, but this class never calls either of them,
 * so each subclass decides when they run.
 */
public abstract class BaseActivity extends FragmentActivity {
	private TelephonyManager telephonyManager;
	protected InputMethodManager imm;
	/**
	 * Package-private so that RegionCallback can log under the same tag.
	 */
	static final String TAG = BaseActivity.class.getSimpleName();
	public SharedPreferences sp;

	/**
	 * Stays null until onCreate creates it, and it is bound to the looper of the thread that runs
	 * onCreate.
	 */
	public Handler mHandler = null;
	public boolean mIsLogin = false;
	/**
	 * Measured in pixels from the default display's metrics in onCreate.
	 */
	public int mScreenHeight;// 屏幕实际高度
	public int mScreenWidth;// 屏幕实际寬度
	protected static final String WEB_TYPE = "type", WEB_TITLE = "webTitle",
			WEB_IMAGE = "webIamge", WEB_URL = "webUrl", WEB_ID = "webID",
			WEB_TXT = "webTxt";

	protected static final String CHANNEL_WECHAT = "wx", CHANNEL_ALIPAY = "alipay",
			CHANNEL_UPMP = "upmp";

	protected static final String WEB_DESCRIPTION = "webDescription";

	protected static final String WEB_TYPE_TXT = "txt";
	public static final int FLAG_FORGET_CODE = 0x011;
	public static final int FLAG_RESISTER_CODE = 0x012;

	private static final int CWJ_HEAP_SIZE = 8388608;
	private static final float TARGET_HEAP_UTILIZATION = 0.75F;

	/**
	 * Codes that sendMessage dispatches on. Any other value makes sendMessage return without doing
	 * anything.
	 */
	public static final int SHOW_DIALOG = 1;
	public static final int SHOW_PROGRESS_DIALOG = 2;
	public static final int REMOVE_PROGRESS_DIALOG = 3;

	public void openActivity(Class<?> activityClass) {
		openActivity(activityClass, null);
	}

	/**
	 * Builds an explicit intent for the class. Extras are copied only when the bundle is non-null.
	 */
	protected void openActivity(Class<?> activityClass, Bundle pParam) {
		Intent intent = new Intent(this, activityClass);
		if (pParam != null) {
			intent.putExtras(pParam);
		}
		startActivity(intent);
	}

	protected void openActivity(String action) {
		openActivity(action, null);
	}

	/**
	 * Builds an implicit intent from the action. If no installed component handles the action,
	 * startActivity throws ActivityNotFoundException.
	 */
	protected void openActivity(String action, Bundle pParam) {
		Intent intent = new Intent(action);
		if (pParam != null) {
			intent.putExtras(pParam);
		}
		startActivity(intent);
	}

	public void DisPlay(String message) {
		Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sp = getSharedPreferences(AppConstants.PREFS_NAME, 0);
		mHandler = new Handler();

		// Gives the window's decor view the id R.id.container, so the SHOW_PROGRESS_DIALOG case of
		// sendMessage can add ProgressFragment into that id and cover the whole window.
		getWindow().getDecorView().setId(R.id.container);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		AppManager.getInstance().addActivity(this);// 将当前Activity添加至AppManager类中统一管理

		// Checks the library singleton before calling the app's own ImageLoader.init, so the first
		// activity created initializes it and later activities skip the call.
		if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
			ImageLoader.init(this, AppConstants.IMAGE_CACHE_DIR);
		}

		// getPhoneDeviceId and getToken read from this manager, so those two methods are only
		// usable after onCreate.
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

		// 屏幕宽高度
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		this.mScreenWidth = displayMetrics.widthPixels;
		this.mScreenHeight = displayMetrics.heightPixels;

		// These static fields are overwritten each time an activity is created, so they hold the
		// metrics seen by the most recently created one.
		AppConstants.SCREEN_WIDTH = mScreenWidth; // 设备宽
		AppConstants.SCREEN_HEIGHT = mScreenHeight; // 设备高
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name is the runtime subclass's simple name, so the analytics agent reports each
		// screen separately. onPause ends the same name.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	protected abstract void initView();

	protected abstract void findViewById();

	/**
	 * The dialog lives only in a local variable, so no method here can dismiss it later. Because
	 * setCancelable is true, the user can close it with back.
	 */
	public void showProgressDialog() {
		ProgressDialog progressDialog = null;
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		progressDialog = new ProgressDialog(BaseActivity.this);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(
				R.drawable.cell_progress));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("请稍候，正在努力加载。。");
		progressDialog.show();
	}

	public void DisplayToast(String str) {
		Toast toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Uses imm from onCreate. When hiding, the call needs the window token of an EditText that is
	 * attached to a window.
	 */
	protected void hideOrShowSoftInput(boolean isShow, EditText editText) {
		if (isShow)
			imm.showSoftInput(editText, 0);
		else
			imm.hideSoftInputFromWindow(editText.getWindowToken(),
					0);
	}

	protected String getVersionName() throws PackageManager.NameNotFoundException {
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = packageManager
				.getPackageInfo(getPackageName(), 0);
		String version = packInfo.versionName;
		return version;
	}

	protected String getPhoneDeviceId() {
		// Both telephony reads here and in getToken need the phone-state permission. Without it
		// the platform throws SecurityException.
		String deviceId = telephonyManager.getDeviceId();
		return deviceId;
	}

	protected String getToken() {
		String token = telephonyManager.getSimSerialNumber();
		return token;
	}

	protected String getClientOs() {
		// Returns the build ID label, not the name of the operating system.
		String client_os = Build.ID;
		return client_os;
	}

	protected String getClientOsVer() {
		String client_os_ver = android.os.Build.VERSION.RELEASE;
		return client_os_ver;
	}

	protected String getLanguage() {
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		return language;
	}

	protected String getCountry() {
		Locale locale = Locale.getDefault();
		String country = locale.getCountry();
		return country;
	}

	/**
	 * Returns false for a null context or when there is no active network. Otherwise it returns
	 * whether the active network is available.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	protected <T> void doAsync(Callable<T> callable,
			Callback<T> onSuccess, Callback<Exception> onFail, boolean cancelable,
			String message) {
		// The offline check only shows a toast. The task is handed to TaskRunner either way, with
		// a null title and the message as dialog text.
		if (BaseActivity.isNetworkConnected(this) == false) {
			showMessage("网络不给力，请稍后再试...");
		}
		TaskRunner.executeWithTitle(this, null, message, callable, onSuccess, onFail,
				false, cancelable);
	}

	protected <T> void doAsync(CharSequence title,
			CharSequence message, Callable<T> callable,
			Callback<T> onSuccess, boolean cancelable) {
		if (BaseActivity.isNetworkConnected(this) == false) {
			showMessage("网络不给力，请稍后再试...");
		}
		TaskRunner.executeWithTitle(this, title, message, callable, onSuccess,
				null, false, cancelable);
	}

	protected <T> void doAsync(int titleResId, int messageResId,
			Callable<T> callable, Callback<T> onSuccess) {
		if (BaseActivity.isNetworkConnected(this) == false) {
			showMessage("网络不给力，请稍后再试...");
		}
		// Passes null as onFail to the five-argument overload, which runs the connectivity check
		// again.
		doAsync(titleResId, messageResId, callable, onSuccess, null);
	}

	protected <T> void doAsync(int titleResId, int messageResId,
			Callable<T> callable, Callback<T> onSuccess,
			Callback<Exception> onFail) {
		if (BaseActivity.isNetworkConnected(this) == false) {
			showMessage("网络不给力，请稍后再试...");
		}
		TaskRunner.executeWithMessages(this, titleResId, messageResId, callable,
				onSuccess, onFail);
	}

	protected <T> void doProgressAsync(int messageResId,
			ReportingJob<T> job, Callback<T> onSuccess) {
		// Passes null as onFail to the four-argument overload, which does the connectivity check.
		doProgressAsync(messageResId, job, onSuccess, null);
	}

	protected <T> void doProgressAsync(int messageResId,
			ReportingJob<T> job, Callback<T> onSuccess,
			Callback<Exception> onFail) {
		if (BaseActivity.isNetworkConnected(this) == false) {
			showMessage("网络不给力，请稍后再试...");
		}
		TaskRunner.executeWithJob(this, messageResId, job, onSuccess, onFail);
	}

	protected <T> void doAsync(int titleResId, int messageResId,
			Operation<T> operation, Callback<T> onSuccess,
			Callback<Exception> onFail) {
		if (BaseActivity.isNetworkConnected(this) == false) {
			showMessage("网络不给力，请稍后再试...");
		}
		TaskRunner.executeWithDialog(this, titleResId, messageResId, operation,
				onSuccess, onFail);
	}

	/**
	 * 回调后判断如果错误码是401 则跳到登录界面
	 */
	public void jumpToLogin(String error_code) {
		// Only the exact string "401" opens LoginActivity. Null or any other code does nothing,
		// and the current activity stays on the back stack under the login screen.
		if (error_code != null && error_code.equals("401")) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	public boolean isUrl(String paramString) {
		return (paramString.startsWith("http"))
				|| paramString.startsWith("www");
	}

	public String checkUrl(String paramString) {
		if (paramString.startsWith("http"))
			return paramString;
		else
			return "http://" + paramString;
	}

	// 默认吐司显示方式
	public void showMessage(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Does the same test as isNetworkConnected on this activity's own context, without the
	 * null-context guard.
	 */
	private boolean netCheck() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		} else
			return ni.isAvailable();
	}

	public boolean check() {

		return netCheck();
	}

	/**
	 * Writes the map with Java serialization and Base64 DEFAULT, and LoaderData reverses both
	 * steps. Any exception is only printed, and then nothing is stored under the key.
	 */
	public static void SaveDate(BaseApplication  application,String key,
			LinkedHashMap<String, ArrayList<String>> baidu_city_map) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(baidu_city_map);
			String baidu_city_map_base64 = new String(
					Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			oos.close();
			application.prefs.edit().putString(key, baidu_city_map_base64).commit();
		} catch (Exception e) {
			System.out.println("saveLoader exception");
		}
	}

	public static void SaveDate(BaseApplication  application, String key, String result) {
		try {
			String baidu_city_map_base64 = Base64.encodeToString(
					result.getBytes(), 2);
			application.prefs.edit().putString(key, baidu_city_map_base64).commit();
		} catch (Exception e) {
			System.out.println("saveLoader exception");
		}
	}

	/**
	 * A missing or empty key returns an empty string. Base64.decode sits outside the try, so a
	 * malformed stored value throws IllegalArgumentException to the caller.
	 */
	public static String LoaderDataString(BaseApplication application,
			String key) {
		String baidu_city_map_base64 = "";
		String result = "";
		baidu_city_map_base64 = application.prefs.getString(key,
				"");
		if (TextUtils.isEmpty(baidu_city_map_base64)) {
			return new String();
		} else {
			byte[] base64Bytes = Base64.decode(baidu_city_map_base64,
					2);
			try {
				result = new String(base64Bytes, "UTF-8");
			} catch (Exception e) {
				System.out.println("data convert error"
						+ e.getLocalizedMessage());
				result = new String();
				e.printStackTrace();
			}
			return result;
		}

	}

	/**
	 * Returns 0 when the package lookup fails. getLocalData and RegionCallback compare this value
	 * against the stored region version.
	 */
	public static int GetVersionCode(Context context) {
		int verCode = 0;
		try {
			verCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return verCode;
	}

	/**
	 * Returns an empty map when the key is missing. If deserialization fails, it returns the empty
	 * map created at the start. The cast is unchecked, so a stored object of another type surfaces
	 * only when entries are read.
	 */
	public static LinkedHashMap<String, ArrayList<String>> LoaderData(BaseApplication  application,
			String key) {
		String baidu_city_map_base64 = "";
		LinkedHashMap<String, ArrayList<String>> city_map = new LinkedHashMap<String, ArrayList<String>>();
		baidu_city_map_base64 = application.prefs.getString(key,
				"");
		if (TextUtils.isEmpty(baidu_city_map_base64)) {
			return new LinkedHashMap<String, ArrayList<String>>();
		} else {
			byte[] base64Bytes = Base64.decode(baidu_city_map_base64,
					Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
			try {
				@SuppressWarnings("resource")
				ObjectInputStream ois = new ObjectInputStream(bais);
				city_map = (LinkedHashMap<String, ArrayList<String>>) ois
						.readObject();
			} catch (Exception e) {
				System.out.println();
				e.printStackTrace();

			} catch (Throwable t) {
			}
			return city_map;
		}

	}

	/**
	 * 获取最新的区域数据
	 * */
	public void getLocalData() {
		BaseApplication application=(BaseApplication) getApplication();
		// The default -1 means no version has been stored yet, so the data is fetched once for
		// each installed version code. For example, with version code 5, the first call sees -1,
		// which differs from 5, and fetches; after RegionCallback stores 5, later calls skip. A
		// failed fetch stores nothing, so the next call tries again.
		if (application.prefs.getInt(AppConstants.REGION_VERSION_KEY, -1) != GetVersionCode(this)) {
			doAsync(new RegionCallable(this), new RegionCallback(this,
					application), new ErrorCallback(this), false, "正在保存...");
		}
	}

	/**
	 * Expects {"code":"200","data":[{"children":[city…]}]}, where each city has value, id and
	 * children areas. The top level is flattened away, and cities become keys in document order. A
	 * code other than "200" gives an empty map. A JSONException stops the walk, and the entries
	 * parsed up to that point are returned.
	 */
	public static LinkedHashMap<Municipal, ArrayList<Area>> parseData(String result) {
		LinkedHashMap<Municipal, ArrayList<Area>> map = new LinkedHashMap<Municipal, ArrayList<Area>>();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");
			if (code != null && code.equals("200")) {
				JSONArray jsonArray, childDataArray, childArea;
				jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					childDataArray = jsonArray.getJSONObject(i)
							.getJSONArray("children");
					for (int j = 0; j < childDataArray.length(); j++) {
						JSONObject cityJson = childDataArray.getJSONObject(j);
						String city_name = cityJson.getString("value");
						String city_id = cityJson.getString("id");
						Municipal municipal = new Municipal(city_id,  city_name);
						ArrayList<Area> area_list = new ArrayList<Area>();
						childArea=cityJson.getJSONArray("children");
						for(int k=0;k<childArea.length();k++){
							JSONObject areaJson = childArea.getJSONObject(k);
							String area_name = areaJson.getString("value"); 
							String area_id = areaJson.getString("id");
							Area area = new Area(area_id, area_name);
							area_list.add(area);
						}
						
						map.put(municipal, area_list);
					}

				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return map;

	}

	/**
	 * Same walk as parseData, but without the code check, and JSON errors are thrown to the caller.
	 */
	public static LinkedHashMap<Municipal, ArrayList<Area>> parseCityJson(JSONObject result)
			throws JSONException {
		JSONArray jsonArray, childDataArray, childArea;

		// A missing "data" key, or a missing key at any nested level, throws JSONException before
		// the map is returned.
		jsonArray = result.getJSONArray("data");

		LinkedHashMap<Municipal, ArrayList<Area>> map = new LinkedHashMap<Municipal, ArrayList<Area>>();
		for (int i = 0; i < jsonArray.length(); i++) {
			childDataArray = jsonArray.getJSONObject(i)
					.getJSONArray("children");
			for (int j = 0; j < childDataArray.length(); j++) {
				JSONObject cityJson = childDataArray.getJSONObject(j);
				String city_name = cityJson.getString("value");
				String city_id = cityJson.getString("id");
				Municipal municipal = new Municipal(city_id,  city_name);
				ArrayList<Area> area_list = new ArrayList<Area>();
				childArea=cityJson.getJSONArray("children");
				for(int k=0;k<childArea.length();k++){
					JSONObject areaJson = childArea.getJSONObject(k);
					String area_name = areaJson.getString("value"); 
					String area_id = areaJson.getString("id");
					Area area = new Area(area_id, area_name);
					area_list.add(area);
				}
				
				map.put(municipal, area_list);
			}

		}
		return map;

	}

	public void removeFragment(String paramString) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		Fragment localFragment = null;
		// With a null tag or no matching fragment, nothing is committed. commit throws
		// IllegalStateException if it is called after the state has been saved.
		if (paramString != null)
			localFragment = fragmentManager.findFragmentByTag(paramString);
		if (localFragment != null) {
			transaction.remove(localFragment);
			transaction.commit();
		}
	}

	public Fragment addFragment(Context paramContext, String fragmentClassName,
			Bundle paramBundle, String tag, int paramInt) {
		return addFragment(paramContext, fragmentClassName, paramBundle,
				tag, paramInt, false);
	}

	public Fragment addFragment(Context paramContext, String fragmentClassName,
			Bundle paramBundle, String tag, int paramInt,
			boolean paramBoolean) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		Fragment localFragment = null;
		// With a non-null tag, a fragment already present is returned as it is and nothing is
		// added. A null tag always creates a new instance.
		if (tag != null)
			localFragment = fragmentManager
					.findFragmentByTag(tag);
		if (localFragment == null) {
			localFragment = Fragment.instantiate(paramContext, fragmentClassName,
					paramBundle);
			transaction.add(paramInt, localFragment, tag);
			if (paramBoolean)
				transaction.addToBackStack((String) null);
			// commit is asynchronous, so the returned new fragment is not yet attached when this
			// method returns.
			transaction.commit();
		}
		return localFragment;
	}

	public void sendMessage(int paramInt) {
		sendMessage(paramInt, null);
	}

	public void sendMessage(int paramInt, Object paramObject) {
		sendMessage(paramInt, paramObject, -1);
	}

	public final void sendMessage(int paramInt1, Object paramObject,
			int paramInt2) {
		// A finishing activity ignores every code.
		if (isFinishing()) {
		} else {
			switch (paramInt1) {
			default:
				return;
			case SHOW_PROGRESS_DIALOG:
				Bundle args = new Bundle();
				// The object must be a String or null, and null falls back to
				// R.string.log_progress. A second show while "progressing" exists adds nothing,
				// because addFragment finds the tagged fragment.
				if (paramObject != null)
					args.putString("message", (String) paramObject);
				else
					args.putString("message",
							getString(R.string.log_progress));
				addFragment(this, ProgressFragment.class.getName(),
						args, "progressing", R.id.container);
				return;
			case SHOW_DIALOG:
				// The object must be a DialogParams, and null shows nothing. A negative button is
				// always added, with R.string.cancel as the default text. A positive button
				// appears only when positiveListener is set.
				DialogParams localDialogParams = (DialogParams) paramObject;
				if (localDialogParams != null) { 
					
					AlertDialog.Builder builder = new AlertDialog.Builder(this)
							.setIcon(android.R.drawable.ic_dialog_info);
					if (localDialogParams.title != null)
						builder.setTitle(localDialogParams.title);
					if (localDialogParams.message != null)
						builder.setMessage(localDialogParams.message);
					if (localDialogParams.negativeText != null)
						builder.setNegativeButton(localDialogParams.negativeText,
								localDialogParams.negativeListener);
					else
						builder.setNegativeButton(R.string.cancel,
								localDialogParams.negativeListener);
					if (localDialogParams.positiveListener != null) {
						if (localDialogParams.positiveText != null)
							builder.setPositiveButton(
									localDialogParams.positiveText, localDialogParams.positiveListener);
						else
							builder.setPositiveButton(R.string.ok,
									localDialogParams.positiveListener);
					}
					builder.setCancelable(localDialogParams.cancelable);
					builder.show();
				}
				break;
			case REMOVE_PROGRESS_DIALOG:
				// Removes the fragment by the same "progressing" tag that the show case uses.
				removeFragment("progressing");
				return;
			}
		}
	}

}
