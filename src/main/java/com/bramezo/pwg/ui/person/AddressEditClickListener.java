package com.bramezo.pwg.ui.person;

import android.view.View;

/**
 * Every click makes the address the default through setAddressDefault, with no state checked first.
 */
class AddressEditClickListener implements View.OnClickListener {
	final AddressEditActivity activity;

	AddressEditClickListener(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onClick(View view) {
		activity.setAddressDefault();
	}

}
