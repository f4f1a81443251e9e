package com.bramezo.pwg.ui.person;

import android.view.View;

class AddressSaveClickListener implements View.OnClickListener {
	final AddressEditActivity activity;

	AddressSaveClickListener(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onClick(View v) {
		// Saving needs a province. Until provinceId is set, the click goes to
		// validateAndSave instead.
		if (activity.provinceId != null)
			activity.saveAddress();
		else
			activity.validateAndSave();
	}

}
