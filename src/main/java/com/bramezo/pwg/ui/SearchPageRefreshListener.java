/*
 * Pull-to-refresh for the store list: down reloads page 1, and up requests storePage plus one,
 * before requestStores reads it.
 */
package com.bramezo.pwg.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchPageRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final SearchActivity activity;

	SearchPageRefreshListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// 加载最新数据
		activity.storePage = 1;
		activity.requestStores();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 加载更多
		activity.storePage++;
		activity.requestStores();
	}
}
