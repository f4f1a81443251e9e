/*
 * Posted through the activity's handler by SearchStoreCallback, this ends the refresh animation on
 * both the goods and the store list.
 */
package com.bramezo.pwg.ui;

class HidePullRefreshRunnable implements Runnable {

	final SearchStoreCallback owner;

	HidePullRefreshRunnable(SearchStoreCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.goodsListView.onRefreshComplete();
		owner.activity.storeListView.onRefreshComplete();
	}
};
