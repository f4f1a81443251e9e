/*
 * Runnable that leaves the splash screen. It compares the version code saved in the application
 * prefs with the running app's version code. When they differ it opens WelcomeActivity, when they
 * match it opens HomeActivity, and in both cases it uses a fade transition and finishes
 * SplashActivity.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.ui.base.BaseActivity;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        // With no saved value the default -1 is compared, e.g. saved -1 against current 5 opens
        // WelcomeActivity.
        int savedVersionCode = ((BaseApplication)activity.getApplication()).prefs.getInt(AppConstants.KEY_VERSION_CODE, -1);
        if(savedVersionCode != BaseActivity.GetVersionCode(activity)){
            activity.openActivity(WelcomeActivity.class);
            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
        else {
            activity.openActivity(HomeActivity.class);
            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
        activity.finish();
    }
}
