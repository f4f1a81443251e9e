package com.bramezo.pwg.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the row views of one StoreCartAdapter item so they are looked up once per inflated view.
 */
class FormViewHolder {

    LinearLayout topBar;
    RelativeLayout infoBar;
    RelativeLayout bottomBar;
    TextView nameView;
    TextView priceView;
    TextView dateView;
    TextView sellerView;
    TextView stockView;
    TextView statusView;
    EditText inputField;
    NoteTextWatcher noteWatcher;
    final StoreCartAdapter owner;

    FormViewHolder(StoreCartAdapter adapter)
    {
        owner = adapter;
    }
}
