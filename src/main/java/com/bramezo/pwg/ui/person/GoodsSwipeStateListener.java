/*
 * Receives swipe start and end events for goods rows in CollectionsActivity and takes no action on
 * either.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.swipelistview.SwipeListener;

class GoodsSwipeStateListener implements SwipeListener {

	private final CollectionsActivity activity;
	
	GoodsSwipeStateListener(CollectionsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSwipeStart(int position) {
	}

	@Override
	public void onSwipeEnd(int position) {
	}

}
