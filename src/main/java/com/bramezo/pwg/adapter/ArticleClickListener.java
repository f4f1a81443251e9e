/*
 * Passes a tap on an article row to the adapter's OnItemClickListener, with the position captured
 * when that row was bound.
 */
package com.bramezo.pwg.adapter;

import android.view.View;

class ArticleClickListener implements View.OnClickListener {
	final ArticleAdapter adapter;
	final int position;

	ArticleClickListener(ArticleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick(position);
	}

}
