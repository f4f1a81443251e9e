/*
 * Opens GoodsCommentActivity for the current goods, passing mGoodsId under the extra key
 * "mGoodsId".
 */
package com.bramezo.pwg.ui.mall;

import android.content.Intent;
import android.view.View;

//打开商品评论界面
class GoodsCommentListener implements View.OnClickListener{

	final GoodsDetailActivity activity;
	
	GoodsCommentListener(GoodsDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The intent is stored in the activity's shared mIntent field, replacing any earlier one.
		activity.mIntent = new Intent(activity, GoodsCommentActivity.class);
		activity.mIntent.putExtra("mGoodsId", activity.mGoodsId);
		activity.startActivity(activity.mIntent);
	}

}
