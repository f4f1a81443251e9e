/*
 * Handles swipe-menu taps on store rows. Index 0 removes that store from the favorites, and every
 * index returns true.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.swipelistview.OnMenuItemClickListener;
import com.bramezo.pwg.swipelistview.SwipeMenu;

class StoreSwipeMenuListener implements OnMenuItemClickListener{
	
	private final CollectionsActivity activity;
	
	StoreSwipeMenuListener(CollectionsActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch(index){
		case 0:
			// The store id is looked up in storeList by row position, so the list must still match
			// the displayed rows.
			String storeId = activity.storeList.get(position).getStoreId();
			activity.removeCollection(storeId, position, "store");
			break;
		}
		return true;
	}

}
