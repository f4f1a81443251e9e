/*
 * Click handler that shows the activity's locationDialog, which must already exist when the click
 * arrives.
 */
package com.bramezo.pwg.ui.person;

import android.view.View;

class RegionPickerClickListener implements View.OnClickListener {
	final AddressEditActivity activity;

	RegionPickerClickListener(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onClick(View v) {
		activity.locationDialog.show();
	}

}
