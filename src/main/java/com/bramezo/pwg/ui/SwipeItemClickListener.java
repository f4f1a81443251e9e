/*
 * Maps swipe-menu taps on a cart row to actions. Index 0 calls CartActivity.deleteGoods for that
 * row, and every other index does nothing.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.swipelistview.OnMenuItemClickListener;
import com.bramezo.pwg.swipelistview.SwipeMenu;

class SwipeItemClickListener implements OnMenuItemClickListener {
    final CartActivity activity;

    SwipeItemClickListener(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            // Index 0 is the single delete item that SwipeMenuCreatorImpl adds to each menu.
            case 0:
                Log.i(CartActivity.TAG, "删除");
                activity.deleteGoods(position);
                break;
        }
        return true;
    }
}
