/*
 * Turns a click on an ad list item into message 2 for the index activity's handler, with the
 * item's position in arg1.
 */
package com.bramezo.pwg.ui;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class AdItemClickListener implements AdapterView.OnItemClickListener {

    private final IndexActivity activity;
    private final ArrayList goodsList;

    AdItemClickListener(IndexActivity activity, ArrayList goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //监听ADGallery控件，触动广告列表中相应的图片的单击事件，交给Handler处理
        Message msg = new Message();
        msg.what = 2;
        // The modulo keeps the index inside the list size. For example, position 12 with 10 goods
        // gives 2. An empty list throws ArithmeticException here.
        msg.arg1 = position % goodsList.size();
        activity.mHandler.sendMessage(msg);
    }
    
}
