/*
 * Launch screen. It configures Umeng analytics, records the display's density and pixel size in
 * AppConstants, and writes an empty user id to preferences. It then shows the welcome image and,
 * after 2000 ms, runs SplashNavigator on a main-looper handler. JPush is told about each resume
 * and pause, and the back key is swallowed while the splash is up.
 */
package com.bramezo.pwg.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.User;
import com.bramezo.pwg.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    public static final String TAG = SplashActivity.class.getSimpleName();

    @Override
    protected void findViewById() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.openActivityDurationTrack(false);

        // The metrics are stored before screenReady is set to true, so code that checks the flag
        // sees the values already filled in.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        AppConstants.density = metrics.density;
        AppConstants.screenHeight = metrics.heightPixels;
        AppConstants.screenWidth = metrics.widthPixels;
        AppConstants.screenReady = true;

        // commit writes synchronously. Every launch starts with USER_ID stored as an empty string.
        sp.edit().putString(User.USER_ID, "").commit();
        
        // The handler must be created before initView, because initView posts the navigation
        // runnable to it.
        mHandler = new Handler(getMainLooper());
        findViewById();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cn.jpush.android.api.JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cn.jpush.android.api.JPushInterface.onPause(this);
    }

    @SuppressWarnings("deprecation")
	@Override
    protected void initView() {
    	ImageView btnEnter = (ImageView) findViewById(R.id.btn_enter);
    	// The image is resized to BaseApplication's screen dimensions and centre-cropped, so it
    	// fills the view without distortion.
    	com.squareup.picasso.Picasso.with(this).load(R.drawable.slides_welcome).resize(
    			BaseApplication.screenWidth, BaseApplication.screenHeight).centerCrop().into(btnEnter);
        // The 2000 ms delay is the only timer here. No code in this class cancels the runnable if
        // the activity is left early.
        mHandler.postDelayed(new SplashNavigator(this), 2000);
    }

	
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed. Other keys return false without calling super, so the Activity's
        // default key handling does not run for them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }else{
            return false;
        }
    }
}
