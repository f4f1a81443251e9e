/*
 * Static helpers for external storage, timestamp formatting and the app's version name.
 */
package com.bramezo.pwg.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppInfo
{
  private static int screenWidth = 480;
  private static int screenHeight = 800;
  private static String cachedString1 = "";
  private static String cachedString2 = "";
  private static String cachedString3 = "";
  private static String cachedString4 = "";
  private static String cachedString5 = "";

  public static String getSdcardPath()
  {
    return Environment.getExternalStorageDirectory().getPath();
  }

  public static boolean isSdcardMounted() {
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      return true;
    }

    return false;
  }

  /**
   * Input is in seconds: appending "000" turns "86400" into 86400000 ms, which is then formatted
   * as yyyy-MM-dd in the default time zone. Non-numeric input throws NumberFormatException.
   */
  public static String formatTimestamp(String timestamp) {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String str_date = df.format(new Date(Long.parseLong(timestamp + "000")));
    return str_date;
  }
  
  /**
   * Returns "0" when the package lookup fails. A null versionName becomes the text "null" through
   * the concatenation.
   */
  public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		String version = "0";
		try {
			version = pm.getPackageInfo(context.getPackageName(), 0).versionName+"";
		} catch (Exception e) {
		}
		return version;
	}

}
