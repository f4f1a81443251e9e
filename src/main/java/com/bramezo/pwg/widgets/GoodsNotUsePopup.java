/*
 * Shows, as a popup built entirely in code, a title, a list of the given goods drawn by
 * GoodsNameAdapter and a row of two buttons, and reports the user's answer to the ConfirmCallback.
 * The first button answers false and the second true. Each button closes the popup before it calls
 * the callback, so the callback always runs with the popup already gone.
 */
package com.bramezo.pwg.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramezo.pwg.adapter.GoodsNameAdapter;
import com.bramezo.pwg.entity.Goods;

import java.util.List;

/**
 * Lists the goods that cannot be sent to the chosen address and asks whether to drop them from
 * the order. Confirm answers true, cancel false; either closes the popup.
 */
public class GoodsNotUsePopup extends PopupWindow {

	/**
	 * Must not be null: both buttons call it without a check.
	 */
	private final ConfirmCallback callback;

	public GoodsNotUsePopup(Activity activity, List<Goods> goods, ConfirmCallback callback) {
		super(activity);
		this.callback = callback;
		// 12 dp turned into pixels for the current screen; at density 2.0 this gives 24 px, and
		// the cast drops any fraction.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				activity.getResources().getDisplayMetrics());

		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		content.setPadding(padding, padding, padding, padding);

		TextView title = new TextView(activity);
		title.setText("以下商品不在配送范围内，是否从订单中移除？");
		title.setTextColor(Color.BLACK);
		title.setTextSize(16);
		content.addView(title);

		ListView list = new ListView(activity);
		list.setAdapter(new GoodsNameAdapter(activity, goods));
		content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout buttons = new LinearLayout(activity);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setGravity(Gravity.CENTER);
		// Width 0 with weight 1 on both buttons splits the row's width evenly between them.
		buttons.addView(createButton(activity, "取消", false),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(createButton(activity, "确定", true),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		content.addView(buttons);

		setContentView(content);
		// Four fifths of the screen width, multiplied before dividing so no precision is lost:
		// 1080 px gives 864.
		setWidth(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable so the popup, not the activity below it, takes key input while it is shown.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private Button createButton(Activity activity, String text, final boolean confirm) {
		Button button = new Button(activity);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing first means that a callback which opens another window does not find
				// this one still on screen.
				dismiss();
				callback.click(confirm);
			}
		});
		return button;
	}
}
