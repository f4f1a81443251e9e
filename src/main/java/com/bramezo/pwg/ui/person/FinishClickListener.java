/*
 * Click listener that closes AddressAddActivity by calling finish() on it.
 */
package com.bramezo.pwg.ui.person;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final AddressAddActivity activity;
	
	FinishClickListener(AddressAddActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
