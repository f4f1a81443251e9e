/*
 * Click listener bound to a StoreCartAdapter whose onClick leaves all state unchanged.
 */
package com.bramezo.pwg.adapter;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {

    final StoreCartAdapter owner;

    PlaceholderClickListener(StoreCartAdapter adapter)
    {
        owner = adapter;
    }

    @Override
    public void onClick(View v)
    {
    }
}
