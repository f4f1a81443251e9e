/*
 * Caches a store row's logo, credit image, credit text and name views; owner is the StoreAdapter
 * given at construction.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StoreViewHolder {
    ImageView image;
    ImageView creditImage;
    TextView creditText;
    TextView nameText;
    final StoreAdapter owner;

    StoreViewHolder(final StoreAdapter owner) {
        super();
        this.owner = owner;
    }
}
