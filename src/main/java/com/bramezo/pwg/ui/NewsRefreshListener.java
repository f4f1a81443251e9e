/*
 * Drives two-way refresh for the news list. Pulling down resets pageNo to 1 and pulling up
 * advances it by one; both then call loadArticles(false).
 */
package com.bramezo.pwg.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final NewsActivity activity;

    NewsRefreshListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNo = 1;

        activity.loadArticles(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNo changes before the load, so the load sees the new value, for example 1 becoming
        // 2.
        activity.pageNo++;

        activity.loadArticles(false);
    }
    
}
