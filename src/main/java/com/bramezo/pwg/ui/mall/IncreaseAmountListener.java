/*
 * Raises the purchase quantity by one while it stays below the selected spec's stock. If no spec
 * is chosen or the limit is reached, it shows a message instead.
 */
package com.bramezo.pwg.ui.mall;

import android.text.TextUtils;
import android.view.View;

//增加购买的商品数量
class IncreaseAmountListener implements View.OnClickListener{

	final GoodsDetailActivity activity;
	
	IncreaseAmountListener(GoodsDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Passes when both a spec id and a spec object are set, or when the goods has no second
		// spec name. Otherwise it asks the user to pick a spec.
		if ((!activity.mSpecId.isEmpty() && activity.mSelSpec != null) || TextUtils.isEmpty(activity.mGoodsDetail.getSpec_name_2())) {
			if (activity.mSelSpec != null) {
				// Stock is parsed as a long. With amount 5 and stock "5", a click only shows the
				// over-stock message.
				if (activity.amount < Long.parseLong(activity.mSelSpec
						.getStock())) {
					activity.amount++;
					activity.amountTv.setText(activity.amount + "");
				} else {
					activity.DisPlay("超出库存数量");
				}
			} else {
				activity.DisPlay("当前没有对应的库存 或 超出库存数量");
			}
		} else {
			activity.DisPlay("请先选择对应规格");
		}
	}

}
