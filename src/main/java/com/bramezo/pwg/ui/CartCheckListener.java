/*
 * Checked-change listener tied to CartActivity. onCheckedChanged has an empty body, so toggling a
 * bound button runs no code here.
 */
package com.bramezo.pwg.ui;

import android.widget.CompoundButton;

class CartCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CartActivity activity;

    CartCheckListener(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
    }
}
