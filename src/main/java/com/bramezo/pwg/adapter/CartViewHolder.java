/*
 * Caches the views of one cart row as its tag. The store fields belong to the header part, which
 * getView shows only on the first goods of each store.
 */
package com.bramezo.pwg.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CartViewHolder {
    final CartAdapter owner;
    LinearLayout storeContainer;
    TextView storeName;
    ImageView goodsImage;
    TextView goodsName;
    TextView specDesc;
    TextView priceText;
    TextView amountText;
    CheckBox storeCheckBox;
    CheckBox goodsCheckBox;
    Button deselectAllButton;
    Button selectAllButton;

    RelativeLayout goodsRow;
    RelativeLayout storeRow;

    CartViewHolder(final CartAdapter owner) {
        super();
        this.owner = owner;
    }
}
