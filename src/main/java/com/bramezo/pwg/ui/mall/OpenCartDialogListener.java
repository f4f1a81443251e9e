/*
 * Dialog handler that starts HomeActivity with action "sucesscar" and then sends a "tabcar"
 * broadcast. What follows depends on HomeActivity and on whatever receives that broadcast.
 */
package com.bramezo.pwg.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;

import com.bramezo.pwg.ui.HomeActivity;

//发送广播开启购物车
class OpenCartDialogListener implements DialogInterface.OnClickListener{

	final GoodsDetailActivity activity;
	
	OpenCartDialogListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(activity.mContext, HomeActivity.class);
		intent.setAction("sucesscar");
		// FLAG_ACTIVITY_CLEAR_TOP closes activities stacked above HomeActivity, such as this
		// screen, when HomeActivity is already in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);

		Intent intent2 = new Intent("tabcar");
		activity.sendBroadcast(intent2);
	}

}
