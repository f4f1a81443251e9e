/*
 * Click listener that shows the activity's locationDialog, which must already exist when the view
 * is tapped.
 */
package com.bramezo.pwg.ui.person;

import android.view.View;

class ShowRegionPickerListener implements View.OnClickListener {

	final AddressAddActivity activity;
	ShowRegionPickerListener(AddressAddActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.locationDialog.show();
	}
}
