/*
 * Page-change listener for the welcome pager. Only scroll-state changes are used, forwarded to
 * WelcomeActivity.onPageScrollStateChanged; scroll offsets and page selections are ignored.
 */
package com.bramezo.pwg.ui;

import android.support.v4.view.ViewPager;

class WelcomePageListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;

    WelcomePageListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        activity.onPageScrollStateChanged(i);
    }
}
