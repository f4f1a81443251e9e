/*
 * Keeps the views of both halves of a GoodPointAdapter row, so they are found once per inflated
 * view: the clickable row, image, title, price and stock for the left and for the right.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GoodPointViewHolder {

    LinearLayout leftRow;
    //左边列表
    ImageView leftImage;
    TextView leftTitle;
    TextView leftStock;
    TextView leftPrice;
    //右边列表
    LinearLayout rightRow;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightPrice;
    TextView rightStock;
    final GoodPointAdapter owner;

    GoodPointViewHolder(GoodPointAdapter adapter)
    {
        owner = adapter;
    }
}
