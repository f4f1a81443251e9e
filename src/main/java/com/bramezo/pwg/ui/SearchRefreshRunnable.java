/*
 * Ends the pull-to-refresh state on both the goods list and the store list of the search screen.
 */
package com.bramezo.pwg.ui;

/**
 * 搜索刷新
 */
class SearchRefreshRunnable implements Runnable {

    final SearchActivity activity;

    SearchRefreshRunnable(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void run() {
        // done loading
        activity.goodsListView.onRefreshComplete();
        activity.storeListView.onRefreshComplete();
    }
}
