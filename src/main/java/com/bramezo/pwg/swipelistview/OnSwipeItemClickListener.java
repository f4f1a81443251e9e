/*
 * Callback receiving the menu view, its menu and the clicked item index.
 */
package com.bramezo.pwg.swipelistview;

public interface OnSwipeItemClickListener {
    void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
}
