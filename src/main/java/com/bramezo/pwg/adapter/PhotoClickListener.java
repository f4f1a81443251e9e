/*
 * Sends the gallery adapter's handler a message with what 3 and arg1 set to the tapped photo's
 * position, which was fixed when the listener was created at bind time.
 */
package com.bramezo.pwg.adapter;

import android.os.Message;
import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final int position;
    final PhotoGalleryAdapter owner;

    PhotoClickListener(PhotoGalleryAdapter adapter, int i)
    {
        owner = adapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = position;
        owner.handler.sendMessage(msg);
    }
}
