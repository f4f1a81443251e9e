package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one order row's child views, looked up once per inflated row.
 */
class OrderViewHolder {
	final OrderAdapter adapter;
	ImageView image;
	TextView sellerName;
	TextView statusText;
	LinearLayout goodsContainer;
	TextView goodsCount;
	TextView amount;
	TextView orderSn;
	TextView payButton;
	TextView cancelButton;
	TextView shipHint;
	TextView confirmButton;
	TextView evaluateButton;

	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}

}
