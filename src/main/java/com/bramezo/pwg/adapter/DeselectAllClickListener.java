/*
 * On click, reports this row's position with false to the cart adapter's goodsListener. It changes
 * no Goods state itself, and goodsListener must be set first.
 */
package com.bramezo.pwg.adapter;

import android.view.View;

class DeselectAllClickListener implements View.OnClickListener {
    final int position;
    final CartAdapter owner;

    DeselectAllClickListener(final CartAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        this.owner.goodsListener.onGoodsChecked(this.position, false);
    }
}
