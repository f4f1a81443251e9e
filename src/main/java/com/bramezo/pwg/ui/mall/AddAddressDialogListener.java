/*
 * Dialog button handler that opens AddressAddActivity from the goods detail screen, whichever
 * dialog or button triggered it.
 */
package com.bramezo.pwg.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;

import com.bramezo.pwg.ui.person.AddressAddActivity;

//跳转至地址添加页面
class AddAddressDialogListener implements DialogInterface.OnClickListener{

	final GoodsDetailActivity activity;
	
	AddAddressDialogListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, AddressAddActivity.class);
		activity.startActivity(intent);
	}

}
