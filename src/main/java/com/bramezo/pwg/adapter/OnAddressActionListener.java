package com.bramezo.pwg.adapter;

/**
 * Called with the selected position; AddressCheckClickListener always passes 2 as type.
 */
public interface OnAddressActionListener {
    public void onAddressAction(final int position, final int type);
}
