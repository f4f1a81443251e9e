/*
 * Click handler that hands the add-to-cart action to GoodsDetailActivity.doAddCart and ignores the
 * clicked view.
 */
package com.bramezo.pwg.ui.mall;

import android.view.View;

//加入购物车
class AddCartListener implements View.OnClickListener{

	final GoodsDetailActivity activity;
	
	AddCartListener(GoodsDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doAddCart();
	}

}
