/*
 * Click listener bound to a StoreCartAdapter whose onClick leaves all state unchanged.
 */
package com.bramezo.pwg.adapter;

import android.view.View;

class BottomBarClickListener implements View.OnClickListener {

    final StoreCartAdapter owner;

    BottomBarClickListener(StoreCartAdapter adapter)
    {
        owner = adapter;
    }

    @Override
    public void onClick(View v)
    {
    }
}
