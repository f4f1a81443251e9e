package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.a.a_2;

/**
 * Adds a footer to the list at most once, and catches index errors during drawing and touch
 * handling so they don't crash the list.
 */
public class y extends ListView implements a_2 {

	final PullToRefreshListView a;
	private boolean b = false;

	public y(PullToRefreshListView pullToRefreshView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.a = pullToRefreshView;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// An IndexOutOfBoundsException while drawing is logged and swallowed, so that frame is
		// skipped instead of crashing.
		try {
			super.dispatchDraw(canvas);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		boolean dispatchTouchEvent;
		try {
			dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
			// A touch that throws is reported as not handled.
			dispatchTouchEvent = false;
		}
		return dispatchTouchEvent;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// b makes sure a.d is added only once, even if setAdapter is called again. It goes in
		// before super.setAdapter because older ListView versions accept footers only before an
		// adapter is set.
		if (a.d != null && !b) {
			// Add Footer View at the last possible moment
			addFooterView(a.d, null, false);
			b = true;
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setEmptyView(View emptyView) {
		// Empty-view requests go to a. ListView's own setEmptyView is reached only through
		// setEmptyViewInternal.
		a.setEmptyView(emptyView);
	}

	@Override
	public void setEmptyViewInternal(View emptyView) {
		super.setEmptyView(emptyView);
	}
}
