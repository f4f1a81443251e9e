package com.bramezo.pwg;

import java.lang.ref.WeakReference;
import java.util.Stack;

import android.app.Activity;

/**
 * 应用程序Activity管理类: the stack of the app's activities. It holds them weakly, since nothing
 * removes a finished activity from it.
 */
public class AppManager {
	private static AppManager instance;

	private final Stack<WeakReference<Activity>> activityStack = new Stack<WeakReference<Activity>>();

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/** 添加Activity到堆栈 */
	public void addActivity(Activity activity) {
		activityStack.add(new WeakReference<Activity>(activity));
	}
}
