/*
 * Builds the swipe menu for a cart row with exactly one item, a delete button. That button
 * therefore reaches SwipeItemClickListener as index 0.
 */
package com.bramezo.pwg.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bramezo.pwg.swipelistview.SwipeMenu;
import com.bramezo.pwg.swipelistview.SwipeMenuCreator;
import com.bramezo.pwg.swipelistview.SwipeMenuItem;
import com.bramezo.pwg.util.DensityUtil;

class SwipeMenuCreatorImpl implements SwipeMenuCreator {
    final CartActivity activity;

    SwipeMenuCreatorImpl(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());

        // The item has a dark red background of RGB (205, 0, 0), and the following steps give it
        // white title text at size 18.
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xCD, 0x00, 0x00)));

        deleteItem.setWidth(DensityUtil.dpToPx(activity, 90.0F));

        deleteItem.setTitle("删除");

        deleteItem.setTitleSize(18);

        deleteItem.setTitleColor(Color.WHITE);

        menu.addMenuItem(deleteItem);
    }
}
