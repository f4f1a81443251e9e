/*
 * Opens GoodsDetailActivity for the tapped row of CollectionsActivity's goods list. The goods id
 * is passed as the "goodsId" extra, and the intent is stored in the activity's intent field.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.ui.mall.GoodsDetailActivity;

class GoodsItemClickListener implements AdapterView.OnItemClickListener{
	
	private final CollectionsActivity activity;
	
	GoodsItemClickListener(CollectionsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition returns the adapter's object for the row, which must be a Goods or the
		// cast throws ClassCastException.
		Goods goods = (Goods) parent.getItemAtPosition(position);
		activity.intent =  new Intent(activity,GoodsDetailActivity.class);
		activity.intent.putExtra("goodsId", goods.getGoodsId());
		activity.startActivity(activity.intent);
	}

}
