/*
 * On click, reports this row's position with action code 2 to the adapter's listener. It then sets
 * every checkedMap entry false and sets true the entry keyed by the position as a string (position
 * 3 gives "3"), so only this row stays checked, and redraws the list.
 */
package com.bramezo.pwg.adapter;

import android.view.View;

class AddressCheckClickListener implements View.OnClickListener {
    final int position;
    final AddressAdapter adapter;

    AddressCheckClickListener(final AddressAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        this.adapter.listener.onAddressAction(this.position, 2);
        for (final String key : this.adapter.checkedMap.keySet()) {
            this.adapter.checkedMap.put(key, false);
        }
        this.adapter.checkedMap.put(String.valueOf(this.position), true);
        this.adapter.notifyDataSetChanged();
    }
}
