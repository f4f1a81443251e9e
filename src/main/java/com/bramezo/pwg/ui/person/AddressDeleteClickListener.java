/*
 * Dialog button handler for AddressActivity: whichever button fires it, it deletes the address at
 * the list position captured when the listener was built.
 */
package com.bramezo.pwg.ui.person;

import android.content.DialogInterface;

class AddressDeleteClickListener implements DialogInterface.OnClickListener {

	private final AddressActivity activity;
	private final int position;
	
	AddressDeleteClickListener(AddressActivity activity,int position){
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteAddress(position);
	}
	

}
