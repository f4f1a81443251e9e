package com.bramezo.pwg.widgets;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a ScrollViewContainer pull its top view away once that view is scrolled to its end and is
 * the one shown. The touch itself is left to the view.
 */
class TopTouchListener implements View.OnTouchListener {

	private final ScrollViewContainer container;

	TopTouchListener(ScrollViewContainer container) {
		this.container = container;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		container.canPullDown = !v.canScrollVertically(1) && container.currentState == 0;
		return false;
	}
}
