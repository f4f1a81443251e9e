package com.bramezo.pwg.adapter;

import android.os.Message;
import android.view.View;

import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.ui.mall.OrderListActivity;

/**
 * Sends the goods item to the adapter's handler as OrderListActivity.FLAG_RETURN_GOOD, with the item
 * in obj.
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
		msg.what = OrderListActivity.FLAG_RETURN_GOOD;
		msg.obj = this.goods;
		adapter.handler.sendMessage(msg);
	}

}
