/*
 * Caches a goods list row's image, name and price views; owner is the adapter given at
 * construction.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsListViewHolder {
    ImageView image;
    TextView nameText;
    TextView priceText;
    final GoodsListAdapter owner;

    GoodsListViewHolder(final GoodsListAdapter owner) {
        super();
        this.owner = owner;
    }
}
