/*
 * Builds order-form cards, one per Store, each listing that store's goods as lines inflated into
 * the card's top bar and ending with the summed price and item count. getView reuses the card's
 * FormViewHolder but rebuilds every goods line on each bind. It wires new listeners to the bottom
 * bar, info bar and note field, and keeps the store's note updated through a NoteTextWatcher bound
 * to that Store. When mode is 1, goods flagged for points show a toggle, and a goods marked as
 * bought with points adds its price minus its deduction to the total.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Store;

import java.math.BigDecimal;
import java.util.ArrayList;

public class StoreCartAdapter extends BaseAdapter {
    Handler handler;
    Context context;
    /**
     * Only the value 1 lets getView show the points toggle row on flagged goods.
     */
    int mode;
    ArrayList<Store> stores;
    int memberIntegral;
    int usedIntegral;

    @Override
    public Object getItem(int position) {
        return getStore(position);
    }


    /**
     * The list is held as given; usedIntegral always starts at 0 and memberIntegral takes the
     * integral argument.
     */
    public StoreCartAdapter(Context context, ArrayList<Store> storeList, int mode, int integral, final Handler h) {
        this.context = context;
        this.mode = mode;
        stores = storeList;
        memberIntegral = integral;
        usedIntegral = 0;
        handler = h;
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    public Store getStore(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FormViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new FormViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.inner_form_item, null);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.form_money);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.stock_count);
            viewHolder.shopNameView = (TextView) convertView.findViewById(R.id.shopname);
            viewHolder.topBar = (LinearLayout) convertView.findViewById(R.id.goods_options);
            viewHolder.sellerView = (TextView) convertView.findViewById(R.id.seller_notification);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.admit);
            viewHolder.bottomBar = (RelativeLayout) convertView.findViewById(R.id.bottom_bar);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.trans_type);
            viewHolder.infoBar = (RelativeLayout) convertView.findViewById(R.id.dealer_info_bar);
            viewHolder.noteField = (EditText) convertView.findViewById(R.id.input_notf);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FormViewHolder) convertView.getTag();
        }
        Store store = getStore(position);
        // A recycled card still holds the previous store's goods lines; without clearing them,
        // this bind would add its lines after those.
        viewHolder.topBar.removeAllViews();
        // New listener objects on each bind, so none keeps a reference tied to the row's earlier
        // use.
        viewHolder.bottomBar.setOnClickListener(new BottomBarClickListener(this));
        viewHolder.infoBar.setOnClickListener(new PlaceholderClickListener(this));
        viewHolder.noteField.setOnFocusChangeListener(new HintFocusListener(this));
        // A recycled row drops the previous store's watcher and shows this store's note.
        viewHolder.noteField.removeTextChangedListener(viewHolder.noteWatcher);
        // The old watcher must go first: setText notifies attached TextWatchers, so the previous
        // Store's watcher would otherwise receive this store's note.
        viewHolder.noteField.setText(store.getNote());
        viewHolder.noteWatcher = new NoteTextWatcher(this, store);
        viewHolder.noteField.addTextChangedListener(viewHolder.noteWatcher);
        // Count and total restart at zero on every bind and are rebuilt from the store's goods
        // below.
        int amountSum = 0;
        BigDecimal totalPrice = new BigDecimal("0.0");
        for (Goods goods : store.getGoods()) {
            // A new line view is inflated for every goods on every bind; only the card itself is
            // recycled.
            RelativeLayout goodsLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.inner_form_line, null);
            // The amount string must parse as an int; a non-numeric amount throws
            // NumberFormatException.
            amountSum += Integer.parseInt(goods.getAmount());
            // Set once per goods, so the last goods' store name is what shows; a store with no
            // goods leaves a recycled card's earlier name in place.
            viewHolder.shopNameView.setText(goods.getStoreName());
            ImageView imageView = (ImageView) goodsLayout.findViewById(R.id.icon_image);
            ImageLoader.getInstance().displayImage(goods.getSmallImageUrl(), imageView);
            RelativeLayout integralRow = (RelativeLayout) goodsLayout.findViewById(R.id.integral_row);
            // A null flag throws here; only the exact string "1" together with mode 1 shows the
            // row.
            if (goods.getIs_ae_goods().equals("1") && mode == 1) {
                TextView descText = (TextView) goodsLayout.findViewById(R.id.desc_text);
                descText.setText(goods.getAe_goods_description());
                integralRow.setVisibility(View.VISIBLE);
                // The tag holds the line subtotal before any deduction, e.g. price "10.00" with
                // amount "2" gives "20.00".
                imageView.setTag(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getAmount())).toString());
                ToggleButton integralCheck = (ToggleButton) goodsLayout.findViewById(R.id.integral_check);
                if (goods.isIntegal_buy_it()){
                    integralCheck.setChecked(true);
                }else{
                    integralCheck.setChecked(false);
                }
                // Attached after setChecked, so setting the initial state does not fire the new
                // listener.
                integralCheck.setOnCheckedChangeListener(new IntegralCheckListener(this, goods, integralCheck));
            } else {
                integralRow.setVisibility(View.GONE);
            }
            TextView nameText = (TextView) goodsLayout.findViewById(R.id.line_goods_name);
            nameText.setText(goods.getGoodsName());
            TextView specText = (TextView) goodsLayout.findViewById(R.id.line_spec_desc);
            // A null or empty spec shows as an empty string.
            specText.setText(TextUtils.isEmpty(goods.getSpecDesc()) ? "" : goods.getSpecDesc());
            TextView priceText = (TextView) goodsLayout.findViewById(R.id.line_price_text);
            priceText.setText("￥" + goods.getPrice());
            TextView amountText = (TextView) goodsLayout.findViewById(R.id.line_amount_text);
            amountText.setText("x" + goods.getAmount());
            viewHolder.topBar.addView(goodsLayout);
            // Goods bought with points are charged the price minus the deduction
            totalPrice = goods.isIntegal_buy_it() ? totalPrice.add(new BigDecimal(goods.getPrice()).subtract(new BigDecimal(goods.getAe_deduction_price())).multiply(new BigDecimal(goods.getAmount()))) :
                    totalPrice.add(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getAmount())));
        }
        // Example: one goods at price 10.00, amount 2 and deduction 3.00, bought with points, adds
        // (10.00 − 3.00) × 2 = 14.00 and shows "￥14.00"; unmarked, it adds 20.00. A store with no
        // goods shows "￥0.0".
        viewHolder.moneyView.setText("￥" + totalPrice.toString());
        // The same total is kept as a plain decimal string in the tag, with no currency sign.
        viewHolder.moneyView.setTag(totalPrice.toString());
        // Sums the amounts across lines, so amounts "2" and "3" give a count of 5.
        viewHolder.countView.setText("共" + amountSum + "件商品");
        return convertView;
    }
}
