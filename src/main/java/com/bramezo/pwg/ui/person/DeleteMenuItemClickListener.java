/*
 * Routes swipe-menu taps to AddressActivity: index 0, the only item DeleteMenuCreator adds, calls
 * onAddressAction with the row position and 1.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.swipelistview.OnMenuItemClickListener;
import com.bramezo.pwg.swipelistview.SwipeMenu;

class DeleteMenuItemClickListener implements OnMenuItemClickListener {

	final AddressActivity activity;
	DeleteMenuItemClickListener(AddressActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		case 0:
			activity.onAddressAction(position,1);
			break;
		}
		// true is returned for every index, including ones the switch ignores.
		return true;
	}	
}
