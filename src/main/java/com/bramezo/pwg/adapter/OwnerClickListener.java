package com.bramezo.pwg.adapter;

import android.view.View;

/**
 * Click listener bound to a StoreCartAdapter; onClick has an empty body.
 */
class OwnerClickListener implements View.OnClickListener {

    final StoreCartAdapter owner;

    OwnerClickListener(StoreCartAdapter adapter)
    {
        owner = adapter;
    }

    @Override
    public void onClick(View v)
    {
    }
}
