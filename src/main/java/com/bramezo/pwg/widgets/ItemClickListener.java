package com.bramezo.pwg.widgets;

import android.view.View;

/**
 * A tap on item position of a MyHorizontalScrollView.
 */
public interface ItemClickListener {
	void onItemClick(View view, int position);
}
