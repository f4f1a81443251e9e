package com.bramezo.pwg.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal pager: one page per adapter item, each as wide as this view. A released drag settles
 * on the nearest page. A FlowIndicator set on it follows the scrolling and the page changes.
 */
public class ViewFlow extends HorizontalScrollView {

	private final LinearLayout pages;
	private Adapter adapter;
	private FlowIndicator indicator;
	private int currentPage = 0;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		pages = new LinearLayout(context);
		pages.setOrientation(LinearLayout.HORIZONTAL);
		addView(pages, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		pages.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			pages.addView(adapter.getView(i, null, pages), new LinearLayout.LayoutParams(
					getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
		}
		currentPage = 0;
		requestLayout();
	}

	public void setFlowIndicator(FlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setViewFlow(this);
	}

	public int getViewsCount() {
		return adapter != null ? adapter.getCount() : 0;
	}

	/** Every page takes the width this view is given. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < pages.getChildCount(); i++) {
			View page = pages.getChildAt(i);
			ViewGroup.LayoutParams params = page.getLayoutParams();
			params.width = width;
			page.setLayoutParams(params);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(ev);
		int action = ev.getActionMasked();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getWidth() > 0) {
			int page = Math.round((float) getScrollX() / getWidth());
			smoothScrollTo(page * getWidth(), 0);
			if (page != currentPage) {
				currentPage = page;
				if (indicator != null) {
					indicator.onSwitched(pages.getChildAt(page), page);
				}
			}
		}
		return handled;
	}

	/** A fling is settled on a page by onTouchEvent instead. */
	@Override
	public void fling(int velocityX) {
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			indicator.onScrolled(h, v, oldh, oldv);
		}
	}
}
