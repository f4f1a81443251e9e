/*
 * Opens OrderDetailActivity for the captured order. It puts the order's id under the "orderId"
 * extra and starts the activity from the adapter's context.
 */
package com.bramezo.pwg.adapter;

import android.content.Intent;
import android.view.View;

import com.bramezo.pwg.entity.Order;
import com.bramezo.pwg.ui.mall.OrderDetailActivity;

class OrderDetailClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final Order order;

	OrderDetailClickListener(OrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				OrderDetailActivity.class);
		intent.putExtra("orderId", order.getOrder_id());
		adapter.context.startActivity(intent);
	}

}
