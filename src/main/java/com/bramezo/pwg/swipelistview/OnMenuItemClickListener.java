package com.bramezo.pwg.swipelistview;

/**
 * position is the list row, index the item's place in the menu. Returning false closes the menu.
 */
public interface OnMenuItemClickListener {
	boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
