package com.bramezo.pwg.ui;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

class StorePageRefreshListener implements p {
	final SearchActivity activity;

	StorePageRefreshListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(g refreshView) {
		// 加载最新数据
		activity.goodsPage = 1;
		activity.requestGoods();

	}

	@Override
	public void onPullUpToRefresh(g refreshView) {
		// 加载更多
		activity.goodsPage++;
		activity.requestGoods();
	}

}
