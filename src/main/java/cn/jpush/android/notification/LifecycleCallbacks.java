/*
 * Only create, resume, pause and destroy change state; the other callbacks are empty. Counts go up
 * on create and down on destroy, and an entry is removed rather than reaching zero, so these
 * callbacks never store a count below 1.
 */
package cn.jpush.android.notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps AppLifecycle's view of the activities: whether one is in the foreground (active), and how
 * many live instances each activity class has (counts).
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public LifecycleCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String name = activity.getClass().getName();
        Integer count = AppLifecycle.counts.get(name);
        // A first instance of a class stores 1; a third live instance stores 3.
        AppLifecycle.counts.put(name, count == null ? 1 : count + 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLifecycle.active = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLifecycle.active = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String name = activity.getClass().getName();
        Integer count = AppLifecycle.counts.get(name);
        // A missing entry also lands here, so a destroy with no recorded create removes nothing
        // and stores no negative count; 3 becomes 2, and 1 is removed.
        if (count == null || count <= 1) {
            AppLifecycle.counts.remove(name);
        } else {
            AppLifecycle.counts.put(name, count - 1);
        }
    }
}
