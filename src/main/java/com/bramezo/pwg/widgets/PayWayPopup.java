package com.bramezo.pwg.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Payment method sheet: WeChat ("wx"), Alipay ("alipay") and UnionPay ("upmp"), then cancel. A tap
 * on a method closes the sheet and passes its channel to the PayWayListener; cancel and a tap
 * outside only close it.
 */
public class PayWayPopup extends PopupWindow {

	private final Activity activity;
	private final PayWayListener listener;

	public PayWayPopup(Activity activity, PayWayListener listener) {
		super(activity);
		this.activity = activity;
		this.listener = listener;

		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		content.addView(createRow("微信支付", "wx"));
		content.addView(createRow("支付宝支付", "alipay"));
		content.addView(createRow("银联支付", "upmp"));
		content.addView(createRow("取消", null));

		setContentView(content);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/** A row with a null channel is the cancel row. */
	private TextView createRow(String text, final String channel) {
		TextView row = new TextView(activity);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
				activity.getResources().getDisplayMetrics());
		row.setPadding(padding, padding, padding, padding);
		row.setGravity(Gravity.CENTER);
		row.setTextSize(16);
		row.setTextColor(Color.BLACK);
		row.setText(text);
		row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (channel != null) {
					listener.payWay(channel);
				}
			}
		});
		return row;
	}
}
