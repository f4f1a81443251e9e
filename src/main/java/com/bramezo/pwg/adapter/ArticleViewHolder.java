/*
 * Caches the views of one article row, so ArticleAdapter looks them up once per inflated view and
 * reuses them when the view is recycled.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ArticleViewHolder {
	final ArticleAdapter adapter;
	ImageView image;
	TextView title;
	TextView time;
	TextView description;
	RelativeLayout headerContainer;
	RelativeLayout clickArea;

	ArticleViewHolder(ArticleAdapter adapter) {
		this.adapter = adapter;
	}

}
