/*
 * On a store header click, checks every goods of that store unless all are already checked, in
 * which case it unchecks them all. It then requests a redraw and reports to storeListener.
 */
package com.bramezo.pwg.adapter;

import android.view.View;

import com.bramezo.pwg.entity.Goods;

class StoreRowClickListener implements View.OnClickListener {
    final CartAdapter owner;
    final Goods goods;

    StoreRowClickListener(final CartAdapter owner, final Goods goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(final View v) {
        this.owner.setStoreChecked(this.goods.getStoreId(), !this.owner.isStoreChecked(this.goods.getStoreId()));
        this.owner.notifyDataSetChanged();
        // The flag sent negates the store box in CartAdapter.holder, which is the holder getView
        // assigned last.
        this.owner.storeListener.onStoreChecked(this.goods.getStoreId(), !this.owner.holder.storeCheckBox.isChecked());
    }
}
