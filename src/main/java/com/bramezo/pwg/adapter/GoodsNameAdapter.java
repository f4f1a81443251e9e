/*
 * Lists goods by name only, numbering each row from one. The single-text row view is reused
 * through a GoodsNameViewHolder.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramezo.pwg.entity.Goods;

import java.util.List;

public class GoodsNameAdapter extends BaseAdapter {
	private List<Goods> goodsList;
	private Context context;
	private GoodsNameViewHolder holder;

	public GoodsNameAdapter(Context context, List<Goods> goodsList) {
		this.context = context;
		this.goodsList = goodsList;
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		Goods goods = goodsList.get(position);
		String thumb = goods.getSmallImageUrl();

		if (convertView == null) {
			holder = new GoodsNameViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					2130903133, null);
			holder.name = (TextView) view
					.findViewById(2131427765);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (GoodsNameViewHolder) convertView.getTag();
		}
		// The number comes from the list position plus one. Example: position 0 with the name
		// "Tea" shows "1.Tea", and reordering the list renumbers the rows.
		holder.name.setText((position+1) + "." +goods.getGoodsName());
		return view;
	}

}
