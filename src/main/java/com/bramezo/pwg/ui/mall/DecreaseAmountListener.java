/*
 * Decrements the shared purchase quantity and its label, never below 1. At amount 1 a click does
 * nothing, and at 3 the label shows "2".
 */
package com.bramezo.pwg.ui.mall;

import android.view.View;

//减少购买的商品数量
class DecreaseAmountListener implements View.OnClickListener{

	final GoodsDetailActivity activity;
	
	DecreaseAmountListener(GoodsDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.amount > 1) {
			activity.amount--;
			activity.amountTv.setText(activity.amount + "");
		}
	}

}
