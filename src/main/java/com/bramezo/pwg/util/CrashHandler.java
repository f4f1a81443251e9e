/*
 * Installs itself as the process-wide handler for uncaught exceptions and turns a crash into a
 * report. A crash fills a map with the app's version and every static field of Build, then appends
 * the stack traces. The text is written to a timestamped log file on external storage and read
 * back into the log. The process is then killed after a three-second wait. init must run before
 * any crash, since it supplies the context and saves the previous handler.
 */
package com.bramezo.pwg.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class CrashHandler
  implements Thread.UncaughtExceptionHandler
{
  /**
   * Created lazily by getInstance and shared for the life of the process.
   */
  private static CrashHandler instance;
  private Context context;
  /**
   * Handler installed before init; used only when handleException declines.
   */
  private Thread.UncaughtExceptionHandler defaultHandler;
  /**
   * Reused across crashes; each key is overwritten, so only the latest values remain.
   */
  private Map<String, String> deviceInfo = new HashMap();
  private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

  private CrashHandler()
  {
  }

  public static CrashHandler getInstance()
  {
    if (instance == null)
      instance = new CrashHandler();
    return instance;
  }

  public void init(Context context)
  {
    this.context = context;
    this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  /**
   * handleException declines only a null throwable, so every real crash ends in the sleep-and-kill
   * branch. A null throwable with no previous handler lands there too.
   */
  public void uncaughtException(Thread paramThread, Throwable paramThrowable)
  {
    if ((!handleException(paramThrowable)) && (this.defaultHandler != null)) {
      this.defaultHandler.uncaughtException(paramThread, paramThrowable);
    } else {
      try
      {
        // An interrupt during the wait is logged, and the process is still killed.
        Thread.sleep(3000L);
      } catch (InterruptedException e) {
        Log.e("CrashHandler", "error : ", e);
      }

      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(1);
    }
  }

  private boolean handleException(Throwable paramThrowable)
  {
    boolean handled = true;
    if (paramThrowable == null) {
      handled = false;
    } else {
      collectDeviceInfo(this.context);

      new LooperThread(this).start();

      saveCrashInfo(paramThrowable);

      handled = true;
    }

    return handled;
  }

  public void collectDeviceInfo(Context context)
  {
    try
    {
      PackageInfo localPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);

      if (localPackageInfo != null) {
        // A missing versionName is stored as the text "null", so the map never holds a null value.
        String versionName = localPackageInfo.versionName == null ? "null" : localPackageInfo
          .versionName;
        String versionCode = "" + localPackageInfo.versionCode;
        this.deviceInfo.put("versionName", versionName);
        this.deviceInfo.put("versionCode", versionCode);
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("CrashHandler", "an error occured when collect package info", e);
    }

    // Reads each declared field of Build by reflection. A field whose value can't be read or
    // turned into text is logged and skipped without stopping the loop.
    Field[] fields = Build.class.getDeclaredFields();
    int i = fields.length;
    for (int j = 0; j < i; j++) {
      Field field = fields[j];
      try {
        field.setAccessible(true);

        this.deviceInfo.put(field.getName(), field
          .get(null).toString());

        Log.d("CrashHandler", field.getName() + " : " + field
          .get(null));
      } catch (Exception e) {
        Log.e("CrashHandler", "an error occured when collect crash info", e);
      }
    }
  }

  private String saveCrashInfo(Throwable paramThrowable)
  {
    StringBuffer report = new StringBuffer();

    Iterator<Entry<String, String>> iterator = this.deviceInfo.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      String key = (String)entry.getKey();
      String value = (String)entry.getValue();

      report.append(key + "=" + value + "\n");
    }
    StringWriter stringWriter = new StringWriter();
    PrintWriter localPrintWriter = new PrintWriter(stringWriter);

    paramThrowable.printStackTrace(localPrintWriter);

    // Then prints a trace for each cause down the chain, after the top-level trace.
    Throwable cause = paramThrowable.getCause();
    while (cause != null) {
      cause.printStackTrace(localPrintWriter);
      cause = cause.getCause();
    }
    localPrintWriter.close();

    report.append(stringWriter.toString());
    String fileName = null;
    try
    {
      long time = System.currentTimeMillis();
      // The name joins the formatted local time with the millisecond clock, so two crashes in the
      // same second still get different names.
      fileName = "crash-" + this.dateFormat.format(new Date()) + "-" + time + ".log";

      // When storage is not mounted nothing is written, yet the name set above is still returned;
      // only an exception makes the result null.
      if (Environment.getExternalStorageState().equals("mounted")) {
        File localFile = new File("/mnt/sdcard/sampleapp/");
        if (!localFile.exists()) {
          localFile.mkdirs();
        }

        FileOutputStream localFileOutputStream = new FileOutputStream("/mnt/sdcard/sampleapp/" + fileName);

        localFileOutputStream.write(report.toString().getBytes());

        readCrashFile("/mnt/sdcard/sampleapp/" + fileName);

        localFileOutputStream.close();
      }
    } catch (Exception e) {
      Log.e("CrashHandler", "an error occured while writing file...", e);

      fileName = null;
    }
    return fileName;
  }

	/**
	 * Logs each line of the file at info level, or shows a short toast when the file doesn't
	 * exist. Read errors only print a stack trace.
	 */
	private void readCrashFile(String path) {
		FileInputStream in = null;
		BufferedReader reader = null;
		File file = new File(path);
		if (file.exists()) {
			try {
				in = new FileInputStream(path);
				reader = new BufferedReader(new InputStreamReader(in, "GBK"));

				String line = "";
				while ((line = reader.readLine()) != null)
					Log.i("info", line.toString());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					reader.close();
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			Toast.makeText(this.context, "日志文件不存在！", Toast.LENGTH_SHORT).show();
		}
	}
}
