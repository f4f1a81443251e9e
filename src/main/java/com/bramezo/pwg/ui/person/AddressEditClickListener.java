package com.bramezo.pwg.ui.person;

import android.view.View;

/**
 * Every click reloads the address through loadAddress, with no state checked first.
 */
class AddressEditClickListener implements View.OnClickListener {
	final AddressEditActivity activity;

	AddressEditClickListener(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onClick(View view) {
		activity.loadAddress();
	}

}
