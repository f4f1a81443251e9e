/*
 * When a row in the store list is tapped, it reads that row's Store and asks CollectionsActivity
 * to load it by store id, without navigating itself.
 */
package com.bramezo.pwg.ui.person;

import android.view.View;
import android.widget.AdapterView;

import com.bramezo.pwg.entity.Store;

class StoreItemClickListener implements AdapterView.OnItemClickListener{
	
	private final CollectionsActivity activity;
	
	StoreItemClickListener(CollectionsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter item at the tapped position must be a Store or the cast throws
		// ClassCastException.
		Store store = (Store)parent.getItemAtPosition(position);
		activity.loadStore(store.getStoreId());
	}

}
