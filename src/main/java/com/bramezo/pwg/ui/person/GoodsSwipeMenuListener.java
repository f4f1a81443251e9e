/*
 * Handles swipe-menu taps on goods rows. Only the second item, unfavorite, acts, and every index
 * returns true.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.swipelistview.OnMenuItemClickListener;
import com.bramezo.pwg.swipelistview.SwipeMenu;

class GoodsSwipeMenuListener implements OnMenuItemClickListener{

	private final CollectionsActivity activity;
	
	GoodsSwipeMenuListener(CollectionsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch(index){
		// Index 0 is the add-to-cart item that GoodsSwipeMenuCreator adds first, and it triggers
		// nothing here.
		case 0:
			break;
		case 1:
			// The id is looked up in goodsList by row position, so the list must still match the
			// displayed rows.
			String goodsId = activity.goodsList.get(position).getGoodsId();
			activity.removeCollection(goodsId,position,"goods");
			break;
		}
		return true;
	}

}
