/*
 * Binds a list of Store objects to rows showing a logo, name, credit image and credit score.
 * getView inflates a row and its StoreViewHolder only when no recycled view is offered, and
 * otherwise reads the holder back from the view's tag. Every field is rebound on each call, and
 * both images load through the shared ImageLoader instance.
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
import com.bramezo.pwg.entity.Store;

import java.util.List;

public class StoreAdapter extends BaseAdapter {
    private Context context;
    private List<Store> stores;
    /**
     * Reassigned on every bind, so it refers to the row bound last.
     */
    private StoreViewHolder holder;

    /**
     * The list is held as given, so later changes by the caller show after notifyDataSetChanged.
     */
    public StoreAdapter(Context context, List<Store> storeList) {
        this.context = context;
        stores = storeList;
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Store store = stores.get(position);
        String iconUrl = store.getImage();
        String creditIconUrl = store.getCreditImage();
        if (convertView == null) {
            holder = new StoreViewHolder(this);
            // Inflated without a parent; the holder is stored as the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.store_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.store_logo);
            holder.nameText = (TextView) convertView.findViewById(R.id.store_title);
            holder.creditImage = (ImageView) convertView.findViewById(R.id.credit_image);
            holder.creditText = (TextView) convertView.findViewById(R.id.credit_text);
            convertView.setTag(holder);
        } else {
            holder = (StoreViewHolder) convertView.getTag();
        }
        // Both image views are tagged with the URL they are bound to before either displayImage call, so a
        // recycled row always carries its current URLs.
        holder.image.setTag(iconUrl);
        holder.creditImage.setTag(creditIconUrl);
        ImageLoader.getInstance().displayImage(iconUrl, holder.image);
        ImageLoader.getInstance().displayImage(creditIconUrl, holder.creditImage);
        holder.nameText.setText(store.getStoreName());
        // The credit value is followed by a unit suffix, so a credit of 98 shows as "98分".
        holder.creditText.setText(store.getCredit() + "分");
        return convertView;
    }
}
