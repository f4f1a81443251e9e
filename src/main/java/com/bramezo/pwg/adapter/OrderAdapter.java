/*
 * Binds orders to list rows, building one nested view per goods item and choosing action buttons
 * from the order's status string. getView reuses the outer row through an OrderViewHolder, but it
 * clears and inflates the goods views again on every bind. The pay, cancel, confirm, evaluate and
 * return listeners send a Message to the Handler given at construction rather than acting
 * themselves. Tapping the goods area starts OrderDetailActivity for the order. Only the statuses
 * "待付款", "待发货", "待收货" and "已完成" have their own button sets; any other status hides every action.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Order;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {

	private ArrayList<Order> orders;
	/**
	 * Shared with the click listeners, which post their Messages to it. Whoever passed it in
	 * receives those Messages.
	 */
	Handler handler;
	/**
	 * Used to inflate rows here, and used by OrderDetailClickListener to start the detail screen.
	 */
	Context context;

	public Object getItem(int position) {
		return getOrder(position);
	}

	public OrderAdapter(Context context, ArrayList<Order> data, Handler h) {
		this.handler = h;
		this.context = context;
		this.orders = data;
	}

	public int getCount() {
		return orders.size();
	}

	public Order getOrder(int position) {
		return orders.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		OrderViewHolder holder;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(2130903127,
					null);
			holder = new OrderViewHolder(this);
			holder.image = (ImageView) view.findViewById(2131427761);
			holder.sellerName = (TextView) view
					.findViewById(2131427925);
			holder.statusText = (TextView) view
					.findViewById(2131427926);
			holder.goodsContainer = (LinearLayout) view
					.findViewById(2131427927);
			holder.goodsCount = (TextView) view
					.findViewById(2131427930);
			holder.amount = (TextView) view.findViewById(2131427928);
			holder.orderSn = (TextView) view.findViewById(2131427931);
			holder.payButton = (TextView) view
					.findViewById(2131427936);
			holder.cancelButton = (TextView) view
					.findViewById(2131427935);
			holder.shipHint = (TextView) view.findViewById(2131427934);
			holder.confirmButton = (TextView) view
					.findViewById(2131427933);
			holder.evaluateButton = (TextView) view
					.findViewById(2131427932);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (OrderViewHolder) convertView.getTag();
		}
		// Removes the goods views a recycled row held for its previous order; otherwise each
		// rebind would append more rows.
		holder.goodsContainer.removeAllViews();

		final Order order = getOrder(position);

		holder.sellerName.setText(order.getSeller_name());
		// A status other than "已完成" is shown as is. For "已完成", the text is "已评论" when
		// evaluation_status is "1" and "未评论" for any other value.
		holder.statusText
				.setText(!order.getStatus().equals("已完成") ? order.getStatus()
						: order.getEvaluation_status().equals("1") ? "已评论"
								: "未评论");
		holder.goodsContainer.setOnClickListener(new OrderDetailClickListener(
				this, order));
		// Each goods item gets a newly inflated view on every bind, so the work grows with the
		// number of goods in the order.
		for (final Goods goods : order.getOrder_goods()) {
			RelativeLayout goodsView = (RelativeLayout) LayoutInflater.from(
					context).inflate(2130903128, null);
			TextView returnGoods = (TextView) goodsView
					.findViewById(2131427942);
			// For other statuses the return link is made INVISIBLE, not GONE, so it still takes
			// its space in the layout.
			if (order.getStatus().equals("已完成")) {
				returnGoods.setVisibility(View.VISIBLE);
				// has_returngoods is compared with the string "false". For any other value, a
				// return status ending in "1" shows "退货成功" and one ending in "0" shows "退货申请中".
				// Other endings leave the text the inflated layout holds.
				if (goods.getHas_returngoods().equals("false")) {
					returnGoods.setText("退/换货");
					// setFlags replaces all paint flags with underline only, so anti-aliasing is
					// turned back on in the next line.
					returnGoods.getPaint().setFlags(
							Paint.UNDERLINE_TEXT_FLAG);
					returnGoods.getPaint().setAntiAlias(true);
					returnGoods.setOnClickListener(new ReturnGoodsClickListener(
							this, goods));
				} else {
					if (goods.getReturngoods_status().endsWith("1")) {
						returnGoods.setText("退货成功");
					}
					if (goods.getReturngoods_status().endsWith("0")) {
						returnGoods.setText("退货申请中");
					}
				}
			} else {
				returnGoods.setVisibility(View.INVISIBLE);
			}
			ImageView image = (ImageView) goodsView
					.findViewById(2131427937);
			ImageLoader.getInstance().displayImage(goods.getSmallImageUrl(), image);

			TextView name = (TextView) goodsView
					.findViewById(2131427938);
			name.setText(goods.getGoodsName());

			TextView spec = (TextView) goodsView
					.findViewById(2131427939);
			spec.setText(goods.getSpecDesc());

			TextView price = (TextView) goodsView
					.findViewById(2131427940);
			price.setText("￥" + goods.getPrice());

			TextView amount = (TextView) goodsView
					.findViewById(2131427941);
			amount.setText("x" + goods.getAmount());
			holder.goodsContainer.addView(goodsView);
		}
		// Counts goods items, not units. Example: an order with three goods entries shows "共3件商品"
		// whatever their amounts are.
		holder.goodsCount.setText("共" + order.getOrder_goods().size() + "件商品");
		holder.amount.setText("￥" + order.getOrder_amount());
		holder.orderSn.setText("订单号：" + order.getOrder_sn());

		// Every branch sets the visibility of all five controls, because a recycled row may carry
		// the button state of another order. Listeners are attached only in the branches that show
		// their buttons.
		if (order.getStatus().equals("待付款")) {
			holder.payButton.setVisibility(View.VISIBLE);
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.shipHint.setVisibility(View.GONE);
			holder.confirmButton.setVisibility(View.GONE);
			holder.evaluateButton.setVisibility(View.GONE);
			holder.payButton.setOnClickListener(new PayOrderClickListener(this,
					order));
			holder.cancelButton
					.setOnClickListener(new CancelOrderClickListener(this,
							order));

		} else if (order.getStatus().equals("待发货")) {
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);
			holder.shipHint.setVisibility(View.VISIBLE);
			holder.confirmButton.setVisibility(View.GONE);
			holder.evaluateButton.setVisibility(View.GONE);

		} else if (order.getStatus().equals("待收货")) {
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);
			holder.shipHint.setVisibility(View.GONE);
			holder.confirmButton.setVisibility(View.VISIBLE);
			holder.evaluateButton.setVisibility(View.GONE);

			holder.confirmButton
					.setOnClickListener(new ConfirmReceiptClickListener(this,
							order));
		} else if (order.getStatus().equals("已完成")) {
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);
			holder.shipHint.setVisibility(View.GONE);
			holder.confirmButton.setVisibility(View.GONE);
			holder.evaluateButton.setVisibility(View.VISIBLE);
			// When evaluation_status is "1" the evaluate button is hidden again right after being
			// shown; its listener is still set below.
			if (order.getEvaluation_status().equals("1")) {
				holder.evaluateButton.setVisibility(View.GONE);
			}
			holder.evaluateButton.setOnClickListener(new EvaluateClickListener(
					this, order));
		} else {
			// Any status not matched above hides every action control.
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);
			holder.shipHint.setVisibility(View.GONE);
			holder.confirmButton.setVisibility(View.GONE);
			holder.evaluateButton.setVisibility(View.GONE);
		}

		return view;
	}

}
