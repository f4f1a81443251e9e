package com.bramezo.pwg.adapter;

/**
 * Called with the selected position; SpecSelectClickListener always passes 2 as amount.
 */
public interface OnSpecSelectedListener {
    public void onSpecSelected(final int specNum, final int amount);
}
