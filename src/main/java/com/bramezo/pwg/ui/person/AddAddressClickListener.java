/*
 * Opens AddressAddActivity from AddressActivity when the add button is tapped, starting it with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
	final AddressActivity activity;
	
	AddAddressClickListener(AddressActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent i = new Intent(activity, AddressAddActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(i);
	}
}
