package com.bramezo.pwg.adapter;

import android.os.Message;
import android.view.View;

import com.bramezo.pwg.entity.Order;
import com.bramezo.pwg.ui.mall.OrderListActivity;

/**
 * Sends the order to the adapter's handler as OrderListActivity.FLAG_CANCEL_DIALOG, with the order in obj.
 */
class CancelOrderClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final Order order;

	CancelOrderClickListener(OrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		Message msg = new Message();
		msg.what = OrderListActivity.FLAG_CANCEL_DIALOG;
		msg.obj = this.order;
		adapter.handler.sendMessage(msg);

	}

}
