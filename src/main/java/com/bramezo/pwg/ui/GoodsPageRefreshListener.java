/*
 * Pull-to-refresh on the goods list: pulling down reloads page 1, and pulling up asks for the next
 * page. goodsPage is set before requestGoods runs, so the request reads the new page.
 */
package com.bramezo.pwg.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsPageRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final SearchActivity activity;

	GoodsPageRefreshListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// 加载最新数据
		activity.goodsPage = 1;
		activity.requestGoods();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 加载更多
		activity.goodsPage++;
		activity.requestGoods();
	}

}
