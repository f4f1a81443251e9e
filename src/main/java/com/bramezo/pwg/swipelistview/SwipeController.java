package com.bramezo.pwg.swipelistview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Row container of a SwipeMenuListView: the adapter's row view with its SwipeMenuView to the
 * right of it. Swiping left by offset pixels moves both left, so up to the menu's width of it
 * comes into view.
 */
public class SwipeController extends FrameLayout {

	private static final int ANIMATION_MS = 350;

	private View contentView;
	private final SwipeMenuView menuView;
	private final Scroller scroller;

	private boolean open;
	private int offset;
	private int downX;
	private int downOffset;
	private int position;

	public SwipeController(View contentView, SwipeMenuView menuView) {
		super(contentView.getContext());
		this.contentView = contentView;
		this.menuView = menuView;
		scroller = new Scroller(getContext());
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT));
	}

	public View getContentView() {
		return contentView;
	}

	/**
	 * Puts another row view in place of the current one, for an adapter that did not reuse the
	 * view it was given.
	 */
	void setContentView(View view) {
		if (view == contentView) {
			return;
		}
		removeView(contentView);
		contentView = view;
		addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
	}

	public int getPosition() {
		return position;
	}

	/** The menu reports the same position as its row. */
	public void setPosition(int position) {
		this.position = position;
		menuView.setPosition(position);
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * Follows a finger from SwipeMenuListView: a move shifts the row by the distance travelled
	 * since the touch went down, and lifting opens the menu when more than half of it shows,
	 * otherwise closes it.
	 */
	boolean onSwipe(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			downX = (int) event.getX();
			downOffset = offset;
			break;
		case MotionEvent.ACTION_MOVE:
			swipe(downOffset + downX - (int) event.getX());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (offset > menuView.getWidth() / 2) {
				smoothOpenMenu();
			} else {
				smoothCloseMenu();
			}
			break;
		}
		return true;
	}

	private void swipe(int distance) {
		offset = Math.max(0, Math.min(distance, menuView.getWidth()));
		layoutChildren();
	}

	private void layoutChildren() {
		int width = getMeasuredWidth();
		int height = contentView.getMeasuredHeight();
		contentView.layout(-offset, 0, width - offset, height);
		menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), height);
	}

	public void smoothOpenMenu() {
		open = true;
		scroller.startScroll(offset, 0, menuView.getWidth() - offset, 0, ANIMATION_MS);
		postInvalidate();
	}

	public void smoothCloseMenu() {
		open = false;
		scroller.startScroll(offset, 0, -offset, 0, ANIMATION_MS);
		postInvalidate();
	}

	/** Closes at once, for a row view that the list reuses. */
	public void closeMenu() {
		scroller.forceFinished(true);
		open = false;
		swipe(0);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			swipe(scroller.getCurrX());
			postInvalidate();
		}
	}

	/**
	 * The row is as high as the content; the menu gets that height and the width its cells ask
	 * for.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
		setMeasuredDimension(getMeasuredWidth(), contentView.getMeasuredHeight());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutChildren();
	}
}
