/*
 * Handles a dialog button click for the index activity by dismissing the dialog, then setting the
 * mShowing field declared on the dialog's superclass to true by reflection.
 */
package com.bramezo.pwg.ui;

import android.content.DialogInterface;

import java.lang.reflect.Field;

class KeepDialogOpenListener implements DialogInterface.OnClickListener {
    
    private final IndexActivity activity;

    KeepDialogOpenListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            Field field;
            // The field is looked up one class above the dialog's runtime class. If it is absent
            // or inaccessible, the exception is printed and ignored.
            field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            // 将mShowing变量设为true
            field.set(dialog, true);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
