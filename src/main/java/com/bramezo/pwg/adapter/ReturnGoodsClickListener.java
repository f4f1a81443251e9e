package com.bramezo.pwg.adapter;

import android.os.Message;
import android.view.View;

import com.bramezo.pwg.entity.Goods;

/**
 * Sends the goods item to the adapter's handler as what 278. The handler must match that value and
 * cast obj to Goods.
 */
class ReturnGoodsClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final Goods goods;

	ReturnGoodsClickListener(OrderAdapter adapter, Goods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		Message msg = new Message();
		msg.what = 278;
		msg.obj = this.goods;
		adapter.handler.sendMessage(msg);
	}

}
