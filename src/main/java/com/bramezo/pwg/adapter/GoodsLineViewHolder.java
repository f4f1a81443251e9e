/*
 * Holds the image, name, spec, price and amount views of one GoodsAdapter row for reuse.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsLineViewHolder {
	final GoodsAdapter owner;
	ImageView image;
	TextView name;
	TextView spec;
	TextView price;
	TextView amount;

	GoodsLineViewHolder(GoodsAdapter adapter) {
		owner = adapter;
	}

}
