/*
 * Exception callback whose body does nothing, so an error passed to it changes nothing.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.callback.Callback;

class QaErrorCallback implements Callback<Exception> {

	final GoodsDetailActivity activity;

	QaErrorCallback(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Exception e) {
	}

}
