/*
 * Passes a tap on an address row to the adapter's listener as action 0, with the position captured
 * when that row was bound.
 */
package com.bramezo.pwg.adapter;

import android.view.View;

class AddressItemClickListener implements View.OnClickListener {
	final AddressAdapter owner;
	final int position;

	AddressItemClickListener(AddressAdapter adapter, int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		owner.listener.onAddressAction(position, 0);
	}
}
