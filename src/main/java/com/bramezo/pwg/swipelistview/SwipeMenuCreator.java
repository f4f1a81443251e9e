package com.bramezo.pwg.swipelistview;

/**
 * Fills the menu of each row; SwipeMenuListView calls it once for every row view it builds.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
