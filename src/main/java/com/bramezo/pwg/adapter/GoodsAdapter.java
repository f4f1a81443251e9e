/*
 * Shows goods as list rows with image, name, spec, price and amount. Row views are reused through
 * a GoodsLineViewHolder stored as the view tag. Every bind passes the item's small image URL to
 * the shared ImageLoader.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.entity.Goods;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
	private List<Goods> goodsList;
	private Context context;
	private GoodsLineViewHolder holder;

	public GoodsAdapter(Context context, List<Goods> goodsList) {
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
			holder = new GoodsLineViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					2130903126, null);
			holder.image = (ImageView) view
					.findViewById(2131427915);
			holder.name = (TextView) view
					.findViewById(2131427916);
			holder.price = (TextView) view
					.findViewById(2131427918);
			holder.amount = (TextView) view
					.findViewById(2131427919);
			holder.spec = (TextView) view.findViewById(2131427917);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (GoodsLineViewHolder) convertView.getTag();
		}
		// Tags the image view with the URL it is about to show, before the load is started.
		holder.image.setTag(thumb);
		ImageLoader.getInstance().displayImage(thumb, holder.image);

		holder.name.setText(goods.getGoodsName());
		// A null or empty spec description becomes "", so every bind overwrites the text a
		// recycled row showed for another item.
		holder.spec.setText(TextUtils.isEmpty(goods.getSpecDesc()) ? ""
				: goods.getSpecDesc());
		// The values are shown unchanged behind fixed prefixes. Example: price "12.50" and amount
		// 3 give "￥12.50" and "x3".
		holder.price.setText("￥" + goods.getPrice());
		holder.amount.setText("x" + goods.getAmount());
		// The colour is set again on every bind, not only when the view is inflated.
		holder.amount.setTextColor(Color.GRAY);
		return view;
	}

}
