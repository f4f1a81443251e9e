/*
 * Selects a page of the home activity's TabHost when a radio button in the tab bar is checked.
 * Each of the four known button ids maps to one fixed tab tag.
 */
package com.bramezo.pwg.ui;

import android.widget.RadioGroup;

import com.bramezo.pwg.R;

/**
 * 监听RadioButton切换事件
 *
 */
class HomeTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The activity's tabHost field is read on every change, so it must already be set up before
     * the group reports its first check.
     */
    final HomeActivity activity;

    HomeTabCheckListener(HomeActivity activity) {
        this.activity = activity;
    }

	/**
	 * tag 只要跟tab的tag完全一致即可
	 */

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id outside these four cases leaves the current tab unchanged.
        switch (checkedId) {
            case R.id.main_tabs_home:
            	activity.tabHost.setCurrentTabByTag("MAIN_ACTIVITY");
                break;
            case R.id.main_tabs_info:
                activity.tabHost.setCurrentTabByTag("INFO_ACTIVITY");
                break;
            case R.id.main_tabs_cart:
            	activity.tabHost.setCurrentTabByTag("CART_ACTIVITY");
                break;
            case R.id.main_tabs_personal:
                activity.tabHost.setCurrentTabByTag("PERSONAL_ACTIVITY");
                break;
        }
	}

}
