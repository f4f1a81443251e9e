/*
 * Holds the image, name and price views of one GoodsImageAdapter cell so they are found only once.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsImageViewHolder {
	final GoodsImageAdapter owner;
	ImageView image;
	TextView name;
	TextView price;

	GoodsImageViewHolder(GoodsImageAdapter adapter) {
		owner = adapter;
	}

}
