/*
 * Shows a flat list of cart goods grouped by store, drawing the store header only on the first
 * goods of each store in list order, so goods of a store that are not adjacent to that first row
 * show no header of their own. getView binds each row through a CartViewHolder kept as the view's
 * tag and attaches new click and check listeners that toggle Goods checked flags and call back
 * through storeListener and goodsListener. Both listeners must be set before any row or button is
 * clicked. The holder field is reassigned on every bind, and the row click listeners read it.
 */
package com.bramezo.pwg.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.Goods;

import java.util.List;

public class CartAdapter extends BaseAdapter {
    private Context context;
    private ListView listView;
    private List<Goods> goods;
    OnStoreCheckedListener storeListener;
    OnGoodsCheckedListener goodsListener;
    /**
     * The holder of the row that getView bound last, not of any particular row;
     * GoodsRowClickListener and StoreRowClickListener read its check boxes.
     */
    CartViewHolder holder;

    public CartAdapter(Context context, ListView listView, List<Goods> goodsList) {
        this.context = context;
        this.listView = listView;
        goods = goodsList;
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
        final String iconUrl = item.getSmallImageUrl();
        if (convertView == null) {
            // Inflated without a parent, so the row is created only when no recycled view is
            // offered; otherwise the holder comes back from the tag.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.cart_item, null);
            holder = new CartViewHolder(this);

            holder.storeContainer = (LinearLayout) convertView.findViewById(R.id.store_container);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_image);
            holder.storeName = (TextView) convertView.findViewById(R.id.store_name);
            holder.goodsName = (TextView) convertView.findViewById(R.id.goods_name);
            holder.specDesc = (TextView) convertView.findViewById(R.id.spec_desc);
            holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
            holder.amountText = (TextView) convertView.findViewById(R.id.amount_text);

            holder.goodsCheckBox = (CheckBox) convertView.findViewById(R.id.goods_check);
            holder.selectAllButton = (Button) convertView.findViewById(R.id.select_all);
            holder.deselectAllButton = (Button) convertView.findViewById(R.id.deselect_all);
            holder.storeCheckBox = (CheckBox) convertView.findViewById(R.id.store_check);
            holder.goodsRow = (RelativeLayout) convertView.findViewById(R.id.goods_row);
            holder.storeRow = (RelativeLayout) convertView.findViewById(R.id.store_row);
            convertView.setTag(holder);
        } else {
            holder = (CartViewHolder) convertView.getTag();
        }
        holder.goodsCheckBox.setChecked(item.isChecked());
        // New listener objects are made on every bind so each captures this row's position or
        // Goods rather than the ones a recycled view showed before.
        holder.goodsCheckBox.setOnCheckedChangeListener(new GoodsCheckListener(this));
        holder.selectAllButton.setOnClickListener(new SelectAllClickListener(this, position));
        holder.goodsRow.setOnClickListener(new GoodsRowClickListener(this, item));
        holder.storeRow.setOnClickListener(new StoreRowClickListener(this, item));
        holder.deselectAllButton.setOnClickListener(new DeselectAllClickListener(this, position));
        holder.goodsImage.setTag(iconUrl);
        ImageLoader.getInstance().displayImage(iconUrl, holder.goodsImage);
        holder.goodsName.setText(item.getGoodsName());
        holder.specDesc.setText(item.getSpecDesc());
        // TextUtils.isEmpty treats null like an empty string, so a missing spec hides the line
        // instead of leaving a blank gap.
        holder.specDesc.setVisibility(TextUtils.isEmpty(item.getSpecDesc()) ? View.GONE : View.VISIBLE);
        holder.priceText.setText("￥" + item.getPrice());
        holder.amountText.setText(item.getAmount());
        // The store header is shown only on the first goods row of each store
        if (position == findPositionByStoreId(getStoreIdAt(position))) {
            // Example: store ids 5, 5, 8 at positions 0, 1, 2. Position 1 finds store 5 first at 0
            // and hides its header, while position 2 finds store 8 first at 2 and shows it.
            holder.storeContainer.setVisibility(View.VISIBLE);
            holder.storeName.setText(item.getStoreName());
            // True only when no goods of this store is unchecked, so the header box mirrors the
            // whole store.
            boolean storeChecked = isStoreAllChecked(item);
            holder.storeCheckBox.setChecked(storeChecked);
        } else {
            holder.storeContainer.setVisibility(View.GONE);
        }
        holder.storeCheckBox.setOnCheckedChangeListener(new StoreCheckListener(this));

        return convertView;
    }

    /**
     * Scans the whole list and returns false at the first unchecked goods sharing this store id;
     * storeId is compared with equals, so a null id throws.
     */
    private boolean isStoreAllChecked(Goods goods) {
        for (Goods g : this.goods) {
            if (g.getStoreId().equals(goods.getStoreId()) && !g.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the flag on each goods whose storeId equals the given id; an id that no goods has
     * changes nothing.
     */
    final void setStoreChecked(String storeId, boolean checked) {
        for (Goods goods : goods) {
            if (goods.getStoreId().equals(storeId))
                goods.setChecked(checked);
        }
    }

    /**
     * Same test as isStoreAllChecked but by id; an id that no goods has yields true, since nothing
     * is found unchecked.
     */
    boolean isStoreChecked(String storeId) {
        for (Goods goods : goods) {
            if (goods.getStoreId().equals(storeId) && !goods.isChecked())
                return false;
        }
        return true;
    }

    public void setStoreListener(OnStoreCheckedListener listener) {
        this.storeListener = listener;
    }

    public void setGoodsListener(OnGoodsCheckedListener listener) {
        goodsListener = listener;
    }

    /**
     * Parses the store id as a long, then narrows it: "12" gives 12, a value outside int range
     * wraps on the cast, and a non-numeric id throws NumberFormatException.
     */
    public int getStoreIdAt(int position) {
        return (int) Long.parseLong(goods.get(position).getStoreId());
    }

    /**
     * Returns the first index whose id, narrowed the same way as getStoreIdAt, matches, or -1 when
     * none does; the scan is linear in the list size.
     */
    public int findPositionByStoreId(int storeId) {
        for (int i = 0; i < getCount(); i++) {
            int itsStoreId = (int) Long.parseLong(goods.get(i).getStoreId());
            if (itsStoreId == storeId) {
                return i;
            }
        }
        return -1;
    }

}
