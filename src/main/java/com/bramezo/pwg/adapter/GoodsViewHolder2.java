package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one GoodsAdapter row's views, reached through the row's tag.
 */
class GoodsViewHolder2 {
	final GoodsAdapter owner;
	ImageView image;
	TextView name;
	TextView spec;
	TextView price;
	TextView amount;

	GoodsViewHolder2(GoodsAdapter adapter) {
		owner = adapter;
	}

}
