package com.bramezo.pwg.ui.person;

import android.view.View;
import android.widget.EditText;

// Hides the hint while the field has focus and puts it back afterwards.
class Register1HintFocusListener implements View.OnFocusChangeListener {
    
    final Register1Activity activity;

    Register1HintFocusListener(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText et = (EditText) v;
        if (hasFocus) {
            et.setTag(et.getHint().toString());
            et.setHint("");
        } else {
            et.setHint(et.getTag().toString());
        }
    }
}
