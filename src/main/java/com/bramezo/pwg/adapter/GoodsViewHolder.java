/*
 * Keeps a goods item's image and name views, so GoodsItemAdapter looks them up only once.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {

    ImageView image;
    TextView name;
    final GoodsItemAdapter owner;

    GoodsViewHolder(GoodsItemAdapter adapter)
    {
        owner = adapter;
    }
}
