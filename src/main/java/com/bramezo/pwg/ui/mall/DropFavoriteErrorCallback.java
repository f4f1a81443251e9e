/*
 * Exception callback whose body does nothing, so an error passed to it leaves the screen
 * unchanged.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.callback.Callback;

class DropFavoriteErrorCallback implements Callback<Exception> {

	final GoodsDetailActivity activity;

	DropFavoriteErrorCallback(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Exception e) {
	}

}
