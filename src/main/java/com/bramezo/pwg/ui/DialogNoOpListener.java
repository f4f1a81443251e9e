/*
 * Dialog button listener whose click runs no code, for buttons that need a listener but no action
 * of their own.
 */
package com.bramezo.pwg.ui;

import android.content.DialogInterface;

/**
 *
 * 点击后不做任何处理
 *
 */
class DialogNoOpListener implements DialogInterface.OnClickListener {

    final PersonalActivity activity;

    DialogNoOpListener(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
