/*
 * Callback that the cart select and deselect buttons invoke with a row position and flag.
 */
package com.bramezo.pwg.adapter;

public interface OnGoodsCheckedListener {
    public void onGoodsChecked(final int position, final boolean isChecked);
}
