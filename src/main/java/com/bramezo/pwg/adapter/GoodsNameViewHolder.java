/*
 * Holds the single name view of a GoodsNameAdapter row.
 */
package com.bramezo.pwg.adapter;

import android.widget.TextView;

class GoodsNameViewHolder {
	final GoodsNameAdapter owner;
	TextView name;

	GoodsNameViewHolder(GoodsNameAdapter adapter) {
		owner = adapter;
	}

}
