/*
 * Applies the result of a portrait upload on PersonalInfoActivity. On success it shows a message
 * and puts the bitmap held here into avatarImage, so the screen shows that image; on failure it
 * only shows a message.
 */
package com.bramezo.pwg.ui.person;

import android.graphics.Bitmap;

import com.bramezo.pwg.callback.Callback;

class PortraitUploadCallback implements Callback<Boolean> {

    final PersonalInfoActivity activity;
    /**
     * Displayed only on success; nothing is changed on failure.
     */
    final Bitmap bitmap;

    PortraitUploadCallback(PersonalInfoActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onCallback(Boolean result) {
        onUploadResult(result);
    }

    public void onUploadResult(Boolean result) {
        // The Boolean is unboxed, so a null result throws NullPointerException.
        if (result) {
            activity.DisPlay("\u5934\u50cf\u4fee\u6539\u6210\u529f\uff01");
            activity.avatarImage.setImageBitmap(bitmap);
        } else {
            activity.DisPlay("\u5934\u50cf\u4fee\u6539\u5931\u8d25\uff01");
        }
    }

}
