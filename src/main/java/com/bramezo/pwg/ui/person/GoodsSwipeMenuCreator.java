package com.bramezo.pwg.ui.person;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bramezo.pwg.swipelistview.SwipeMenu;
import com.bramezo.pwg.swipelistview.SwipeMenuCreator;
import com.bramezo.pwg.swipelistview.SwipeMenuItem;

/**
 * Builds two swipe items. Their order sets the index GoodsSwipeMenuListener switches on.
 */
class GoodsSwipeMenuCreator implements SwipeMenuCreator {
	
	private final CollectionsActivity activity;
	
	GoodsSwipeMenuCreator(CollectionsActivity activity){
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		// First item, index 0, gray, 90dp wide.
		SwipeMenuItem cartItem = new SwipeMenuItem(activity.getApplicationContext());
		cartItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
		// set item width
		cartItem.setWidth(activity.dpToPx(90));
		// set item title
		cartItem.setTitle("加入购物车");
		// set item title fontsize
		cartItem.setTitleSize(16);
		// set item title font color
		cartItem.setTitleColor(Color.GRAY);
		// add to menu
		menu.addMenuItem(cartItem);

		// create "delete" item
		SwipeMenuItem collectionsItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// set item background
		collectionsItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0x00,
				0x00)));
		// set item width
		collectionsItem.setWidth(activity.dpToPx(90));
		
		// Second item, index 1, red. GoodsSwipeMenuListener removes the favorite on this index.
		// Reordering the items changes which action runs.
		collectionsItem.setTitle("取消收藏");
		// set item title fontsize
		collectionsItem.setTitleSize(16);
		// set item title font color
		collectionsItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(collectionsItem);

	}

}
