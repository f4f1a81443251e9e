/*
 * Dialog button handler for CartActivity that opens AddressAddActivity, first storing the new
 * Intent in the activity's orderIntent field.
 */
package com.bramezo.pwg.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.bramezo.pwg.ui.person.AddressAddActivity;

class AddAddressClickListener implements DialogInterface.OnClickListener {
    final CartActivity activity;

    AddAddressClickListener(CartActivity cartActivity) {
        activity = cartActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The Intent stays on the activity, so later reads of orderIntent see this address-add
        // Intent.
        activity.orderIntent = new Intent(activity, AddressAddActivity.class);
        activity.startActivity(activity.orderIntent);
    }
}
