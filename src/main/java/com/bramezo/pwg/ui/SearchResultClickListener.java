/*
 * Opens the goods detail screen for a tapped search result, passing that item's goods id.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.ui.mall.GoodsDetailActivity;

/**
 * 搜索结果点击事件
 */
class SearchResultClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchResultClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item comes from the adapter view, so the position is mapped through its adapter; an
        // item that is not a Goods throws ClassCastException.
        Goods item = (Goods)adapterView.getItemAtPosition(i);
        activity.intent = new Intent(activity, GoodsDetailActivity.class);
        activity.intent.putExtra("goodsId",item.getGoodsId());
        activity.startActivity(activity.intent);
    }
}
