/*
 * Builds the swipe menu for each address row: a single delete item with a dark red background,
 * white title text and a width of 100 dp converted to pixels for the activity's screen.
 */
package com.bramezo.pwg.ui.person;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bramezo.pwg.swipelistview.SwipeMenu;
import com.bramezo.pwg.swipelistview.SwipeMenuCreator;
import com.bramezo.pwg.swipelistview.SwipeMenuItem;
import com.bramezo.pwg.util.DensityUtil;

class DeleteMenuCreator implements SwipeMenuCreator {

	final AddressActivity activity;
	DeleteMenuCreator(AddressActivity activity){
		this.activity = activity;
	}
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// Color.rgb(0xCD,0x00,0x00) is red 205, green 0, blue 0.
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xCD,0x00,0x00)));
		
				
		deleteItem.setWidth(DensityUtil.dp2px(activity, 100.0F));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
	
}
