package com.bramezo.pwg.ui;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

class SearchPageRefreshListener implements p {
	final SearchActivity activity;

	SearchPageRefreshListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(g refreshView) {
		// 加载最新数据
		activity.storePage = 1;
		activity.requestStores();
	}

	@Override
	public void onPullUpToRefresh(g refreshView) {
		// 加载更多
		activity.storePage++;
		activity.requestStores();
	}
}
