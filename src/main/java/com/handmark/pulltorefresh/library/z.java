package com.handmark.pulltorefresh.library;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

@TargetApi(9)
final class z extends y {

	/**
	 * Holds the same object that the superclass keeps in a.
	 */
	final PullToRefreshListView b;

	public z(PullToRefreshListView pullToRefreshView, Context context, AttributeSet attrs) {
		super(pullToRefreshView,context, attrs);
		this.b = pullToRefreshView;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
		int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

		// super runs first and its result is returned unchanged. c.a then receives the same
		// deltas, positions and touch flag.
		final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				maxOverScrollX, maxOverScrollY, isTouchEvent);

		// Does all of the hard work...
		c.a(b, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

		return returnValue;
	}
}
