/*
 * Pull-to-refresh listener for the index list. Each pull calls activity.loadRegionData with "0"
 * and false.
 */
package com.bramezo.pwg.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IndexRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    
    private final IndexActivity activity;

    IndexRefreshListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> postListView) {
        activity.loadRegionData("0",false);
    }
    
}
