/*
 * Opens a store from the list: the tapped row's Store comes from the adapter at that position, and
 * its id is passed to the activity's search.
 */
package com.bramezo.pwg.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bramezo.pwg.entity.Store;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	StoreItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast assumes that every item in this list's adapter is a Store.
		Store item = (Store) parent.getItemAtPosition(position);
		activity.search(item.getStoreId());
	}

}
