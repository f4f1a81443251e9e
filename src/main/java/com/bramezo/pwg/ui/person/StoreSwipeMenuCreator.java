/*
 * Builds the swipe menu shown on each store row of CollectionsActivity. The menu has a single red
 * unfavorite item, 90 dp wide with white 16-size text.
 */
package com.bramezo.pwg.ui.person;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bramezo.pwg.swipelistview.SwipeMenu;
import com.bramezo.pwg.swipelistview.SwipeMenuCreator;
import com.bramezo.pwg.swipelistview.SwipeMenuItem;

class StoreSwipeMenuCreator implements SwipeMenuCreator {

	private final CollectionsActivity activity;
	
	StoreSwipeMenuCreator(CollectionsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void create(SwipeMenu menu) {
		// create "delete" item
		SwipeMenuItem collectionsItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// set item background
		collectionsItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0x00,
				0x00)));
		// set item width
		collectionsItem.setWidth(activity.dpToPx(90));
		// The title is the unfavorite label that StoreSwipeMenuListener handles.
		collectionsItem.setTitle("取消收藏");
		collectionsItem.setTitleSize(16);
		collectionsItem.setTitleColor(Color.WHITE);
		// This is the only item added, so a tap on it reaches StoreSwipeMenuListener as index 0.
		menu.addMenuItem(collectionsItem);
	}

}
