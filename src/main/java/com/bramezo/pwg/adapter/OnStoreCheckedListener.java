/*
 * Callback that the cart row click listeners invoke with a store id and flag.
 */
package com.bramezo.pwg.adapter;

public interface OnStoreCheckedListener {
    public void onStoreChecked(String storeId, boolean isChecked);
}
