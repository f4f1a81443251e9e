/*
 * Lays out one view per goods item side by side in a single inner row that the user scrolls
 * sideways. Each call to setAdapter rebuilds every item view. The item listeners read the click
 * listener only when a tap happens, so setOnItemClickListener works whether it is called before or
 * after setAdapter.
 */
package com.bramezo.pwg.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bramezo.pwg.adapter.GoodsItemAdapter;

/**
 * Shows the views of a GoodsItemAdapter side by side in one scrolling row; a tap on one goes to
 * the ItemClickListener with its index.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	private final LinearLayout container;
	private ItemClickListener onItemClickListener;

	public MyHorizontalScrollView(Context context) {
		this(context, null);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		// A HorizontalScrollView takes only one direct child, so the items go into this row
		// instead.
		addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setAdapter(GoodsItemAdapter adapter) {
		container.removeAllViews();
		for (int i = 0; i < adapter.getGoodsCount(); i++) {
			// A final copy for each pass, so every listener reports its own index and not the
			// loop's last value.
			final int index = i;
			View view = adapter.getGoodsView(i, null, container);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(v, index);
					}
				}
			});
			container.addView(view);
		}
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		this.onItemClickListener = listener;
	}
}
