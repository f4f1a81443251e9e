/*
 * Copies an EditText's full text into its Store's note after every edit, so the store keeps the
 * field's latest text; the other two callbacks do nothing.
 */
package com.bramezo.pwg.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.bramezo.pwg.entity.Store;

class NoteTextWatcher implements TextWatcher  {

    final Store store;
    final StoreCartAdapter owner;

    NoteTextWatcher(StoreCartAdapter adapter, Store store1)
    {
        owner = adapter;
        store = store1;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable e)
    {
        store.setNote(e.toString());
    }
}
