/*
 * Binds goods to cells showing an image, a name and a price. The layout is inflated once per new
 * view and reused through a GoodsImageViewHolder. Every bind tags the image view with the small
 * image URL and passes that URL to the shared ImageLoader.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.entity.Goods;

import java.util.List;

public class GoodsImageAdapter extends BaseAdapter {
	private List<Goods> goodsList;
	private Context context;
	private GoodsImageViewHolder holder;

	public GoodsImageAdapter(Context context, List<Goods> goodsList) {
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
			holder = new GoodsImageViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					2130903117, null);
			holder.image = (ImageView) view
					.findViewById(2131427874);
			holder.name = (TextView) view
					.findViewById(2131427875);
			holder.price = (TextView) view
					.findViewById(2131427876);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (GoodsImageViewHolder) convertView.getTag();
		}
		holder.image.setTag(thumb);
		ImageLoader.getInstance().displayImage(thumb, holder.image);

		holder.name.setText(goods.getGoodsName());
		// The price is prefixed as given. Example: "8" shows as "￥8".
		holder.price.setText("￥" + goods.getPrice());
		return view;
	}

}
