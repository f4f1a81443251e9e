/*
 * Dialog button listener for CartActivity. Its onClick body is empty, so pressing the button runs
 * no code here.
 */
package com.bramezo.pwg.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CartActivity activity;

    DismissDialogListener(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
