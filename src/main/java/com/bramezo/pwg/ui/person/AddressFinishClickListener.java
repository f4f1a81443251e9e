/*
 * Click handler that finishes the AddressActivity it was built with, closing that screen.
 */
package com.bramezo.pwg.ui.person;

import android.view.View;

class AddressFinishClickListener implements View.OnClickListener {
	final AddressActivity activity;

	AddressFinishClickListener(AddressActivity addressActivity) {
		this.activity = addressActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
