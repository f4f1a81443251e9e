package com.bramezo.pwg.swipelistview;

/**
 * Told when a horizontal swipe on a row begins and when the finger lifts.
 */
public interface SwipeListener {
	void onSwipeStart(int position);

	void onSwipeEnd(int position);
}
