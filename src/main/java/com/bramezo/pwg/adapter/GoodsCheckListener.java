/*
 * Receives goods check box changes for cart rows, but its body is empty, so toggling the box
 * changes no Goods state.
 */
package com.bramezo.pwg.adapter;

import android.widget.CompoundButton;

class GoodsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CartAdapter owner;

    GoodsCheckListener(final CartAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    }
}
