/*
 * Caches the views of one address row; owner is the AddressAdapter passed at construction.
 */
package com.bramezo.pwg.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AddressViewHolder {
    final AddressAdapter owner;
    TextView nameText;
    TextView phoneText;
    TextView addressText;
    LinearLayout defaultLayout;
    CheckBox checkBox;
    RelativeLayout contentLayout;

    AddressViewHolder(final AddressAdapter owner) {
        super();
        this.owner = owner;
    }
}
