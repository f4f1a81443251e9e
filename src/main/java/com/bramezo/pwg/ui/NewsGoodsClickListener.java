package com.bramezo.pwg.ui;

import android.content.Intent;
import android.view.View;

import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.ui.mall.GoodsDetailActivity;
import com.bramezo.pwg.widgets.ItemClickListener;

/**
 * 推荐商品点击事件
 */
class NewsGoodsClickListener implements ItemClickListener {

    final NewsDetailsActivity activity;

    NewsGoodsClickListener(NewsDetailsActivity newsDetailsActivity) {
        activity = newsDetailsActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // position must be a valid index into activity.goods, and that entry must be a Goods;
        // otherwise this throws.
        intent.putExtra("goodsId", activity.goods.get(position).getGoodsId());
        activity.startActivity(intent);
    }

}
