/*
 * Click handler that leaves an AddressEditActivity by starting a new AddressActivity first and
 * then finishing the edit activity.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.view.View;

class AddressEditBackClickListener implements View.OnClickListener {
	final AddressEditActivity activity;

	AddressEditBackClickListener(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AddressActivity.class));
		activity.finish();
	}

}
