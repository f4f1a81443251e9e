/*
 * Dialog button listener that opens the address-adding screen from the personal page, whatever
 * button index it receives.
 */
package com.bramezo.pwg.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.bramezo.pwg.ui.person.AddressAddActivity;

/**
 *
 * 增加配送地址
 *
 */
class AddressAddDialogListener implements DialogInterface.OnClickListener {

    final PersonalActivity activity;

    AddressAddDialogListener(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The Intent is kept in the activity's shared intent field, so it replaces whatever that
        // field held before.
        activity.intent = new Intent(activity, AddressAddActivity.class);
        activity.startActivity(activity.intent);
    }
}
