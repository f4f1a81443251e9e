package com.bramezo.pwg.widgets;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a ScrollViewContainer pull its bottom view back down once that view is scrolled to its
 * top and is the one shown. The touch itself is left to the view.
 */
class BottomTouchListener implements View.OnTouchListener {

	private final ScrollViewContainer container;

	BottomTouchListener(ScrollViewContainer container) {
		this.container = container;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		container.canPullUp = !v.canScrollVertically(-1) && container.currentState == 1;
		return false;
	}
}
