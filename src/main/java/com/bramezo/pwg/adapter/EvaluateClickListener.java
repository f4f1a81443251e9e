package com.bramezo.pwg.adapter;

import android.os.Message;
import android.view.View;

import com.bramezo.pwg.entity.Order;

/**
 * Sends the order to the adapter's handler as what 277. The handler must match that value and cast
 * obj to Order.
 */
class EvaluateClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final Order order;

	EvaluateClickListener(OrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		Message msg = new Message();
		msg.what = 277;
		msg.obj = this.order;
		adapter.handler.sendMessage(msg);

	}

}
