/*
 * Binds a list of Goods to rows showing a thumbnail, name and price. getView inflates a row and
 * its GoodsListViewHolder only when no recycled view is offered, and otherwise reads the holder
 * back from the view's tag. It then rebinds every field, so nothing from the recycled row stays
 * shown. Images load through the shared ImageLoader instance.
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
import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.Goods;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    private Context context;
    private List<Goods> goods;
    /**
     * Reassigned on every bind, so it refers to the row bound last.
     */
    private GoodsListViewHolder holder;

    /**
     * The list is kept as given, so the caller's later changes appear after notifyDataSetChanged.
     */
    public GoodsListAdapter(Context context, List<Goods> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Goods item = goods.get(position);
        String iconUrl = item.getSmallImageUrl();
        if (convertView == null) {
            holder = new GoodsListViewHolder(this);
            // Inflated without a parent; the holder is then stored as the tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.priceText = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (GoodsListViewHolder) convertView.getTag();
        }
        // The tag records which URL this recycled image view was last bound to, and is set before
        // the displayImage call.
        holder.image.setTag(iconUrl);
        ImageLoader.getInstance().displayImage(iconUrl, holder.image);
        holder.nameText.setText(item.getGoodsName());
        // The price is appended after the currency sign as it is, so "12.5" shows as "￥12.5".
        holder.priceText.setText("￥" + item.getPrice());
        return convertView;
    }

}
