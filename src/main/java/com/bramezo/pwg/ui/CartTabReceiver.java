/*
 * Receiver tied to the home activity that turns a "tabcar" broadcast into a tap on the cart tab
 * view.
 */
package com.bramezo.pwg.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bramezo.pwg.R;

/**
 * 监听动作为 "tabcar" 的自定义广播
 *
 */
class CartTabReceiver extends BroadcastReceiver {
	final HomeActivity activity;
	
	CartTabReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the action is compared. performClick acts like a user tap, so any listener on the
		// cart tab runs just as it would for a real touch.
		if ("tabcar".equals(intent.getAction()) ) {
			activity.findViewById(R.id.main_tabs_cart).performClick();
		}
	}

}
