/*
 * Connects grid scrolling to LazyGoodsAdapter's image loading. Every onScroll records the visible
 * window in the adapter, and the first one with visible items triggers a load. Each return to idle
 * loads the recorded window, and any other scroll state cancels pending tasks.
 */
package com.bramezo.pwg.adapter;

import android.widget.AbsListView;

class LazyScrollListener implements AbsListView.OnScrollListener
{

    final LazyGoodsAdapter owner;

    LazyScrollListener(LazyGoodsAdapter adapter)
    {
        owner = adapter;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        owner.firstVisible = firstVisibleItem;
        owner.visibleCount = visibleItemCount;
        if(owner.scrollPending && visibleItemCount > 0)
        {
            LazyGoodsAdapter.requestVisibleImages(owner, firstVisibleItem, visibleItemCount);
            owner.scrollPending = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if(scrollState == SCROLL_STATE_IDLE)
        {
            LazyGoodsAdapter.requestVisibleImages(owner, owner.firstVisible, owner.visibleCount);
        } else
        {
            owner.cancelPendingTasks();
        }
    }
}
