/*
 * Buy-now click handler that syncs the chosen quantity, then delegates to buyRightNow.
 */
package com.bramezo.pwg.ui.mall;

import android.view.View;

//立即购买
class BuyNowListener implements View.OnClickListener{

	final GoodsDetailActivity activity;
	
	BuyNowListener(GoodsDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Runs before buyRightNow so that it sees the current count, e.g. amount 3 is stored as
		// "3".
		activity.mGoodsDetail.setAmount(activity.amount + "");
		activity.buyRightNow();
	}

}
