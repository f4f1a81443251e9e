/*
 * Hides an EditText's hint while it has focus: gaining focus saves the hint text in the view's tag
 * and clears the hint, and losing focus restores it from the tag. Restoring needs an earlier gain
 * to have set the tag, and any other tag on the view is overwritten.
 */
package com.bramezo.pwg.adapter;

import android.view.View;
import android.widget.EditText;

class HintFocusListener implements View.OnFocusChangeListener {

    final StoreCartAdapter owner;

    HintFocusListener(StoreCartAdapter adapter)
    {
        owner = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        EditText text = (EditText)v;
        if(hasFocus)
        {
            text.setTag(text.getHint().toString());
            text.setHint("");
        } else
        {
            text.setHint(text.getTag().toString());
        }
    }
}
