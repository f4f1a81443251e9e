/*
 * Caches the views of one store row built by StoreCartAdapter: the three bars, the money, shop,
 * date, seller, count and status texts, and the note field with its NoteTextWatcher.
 */
package com.bramezo.pwg.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FormViewHolder {

    LinearLayout topBar;
    RelativeLayout infoBar;
    RelativeLayout bottomBar;
    TextView moneyView;
    TextView shopNameView;
    TextView dateView;
    TextView sellerView;
    TextView countView;
    TextView statusView;
    EditText noteField;
    NoteTextWatcher noteWatcher;
    final StoreCartAdapter owner;

    FormViewHolder(StoreCartAdapter adapter)
    {
        owner = adapter;
    }
}
