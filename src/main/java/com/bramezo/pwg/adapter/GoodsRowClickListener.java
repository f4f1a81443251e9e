/*
 * On a cart goods row click, flips that Goods' checked flag, requests a redraw and reports its
 * store id to storeListener.
 */
package com.bramezo.pwg.adapter;

import android.view.View;

import com.bramezo.pwg.entity.Goods;

class GoodsRowClickListener implements View.OnClickListener {
    final CartAdapter owner;
    final Goods goods;

    GoodsRowClickListener(final CartAdapter owner, final Goods goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(final View v) {
        this.goods.setChecked(!this.goods.isChecked());
        this.owner.notifyDataSetChanged();
        // The flag sent negates the goods box in CartAdapter.holder, which is the holder getView
        // assigned last.
        this.owner.storeListener.onStoreChecked(this.goods.getStoreId(), !this.owner.holder.goodsCheckBox.isChecked());
    }
}
