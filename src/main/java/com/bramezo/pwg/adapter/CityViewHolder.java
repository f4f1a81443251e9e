/*
 * Caches a city row's name and catalog letter views as the row's tag.
 */
package com.bramezo.pwg.adapter;

import android.widget.TextView;

final class CityViewHolder {
    TextView nameText;
    TextView catalogText;

    CityViewHolder() {
        super();
    }
}
