/*
 * First-run guide built on a ViewPager that uses WelcomePagerAdapter and WelcomePageListener. When
 * a scroll on the last page ends without settling, onPageScrollStateChanged stores the app's
 * version code in preferences under KEY_VERSION_CODE, starts HomeActivity and finishes. The back
 * key is swallowed.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.ui.base.BaseActivity;

public class WelcomeActivity extends BaseActivity{

	private ViewPager viewPager;
	final int[] guideImages = { R.drawable.slides_welcome_1,
			R.drawable.slides_welcome_2, R.drawable.slides_welcome_3 };
	/**
	 * This flag records whether the last scroll settled onto a page. Dragging clears it, and
	 * settling or idling sets it.
	 */
	boolean atLastPage = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		findViewById();
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void findViewById() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new WelcomePagerAdapter(this, this));
		viewPager.setOnPageChangeListener(new WelcomePageListener(this));
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }else{
            return false;
        }
    }

    public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE:// 什么都没做..
			// Trace: a swipe onto the last page goes DRAGGING (false), then SETTLING (true), then
			// IDLE, so nothing happens yet. A second swipe past the end goes DRAGGING (false) and
			// then straight to IDLE, which opens the home screen.
			if (viewPager.getCurrentItem() == viewPager.getAdapter()
					.getCount() - 1 && !atLastPage) {
				((BaseApplication) getApplication()).prefs.edit()
						.putInt(AppConstants.KEY_VERSION_CODE, GetVersionCode(this)).commit();
				startActivity(new Intent(this, HomeActivity.class));
				finish();
			}
			atLastPage = true;
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:// 正在滑动
			atLastPage = false;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:// 滑动完毕
			atLastPage = true;
			break;
		}

	}
}
