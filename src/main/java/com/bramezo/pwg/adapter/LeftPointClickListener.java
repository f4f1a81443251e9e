/*
 * Sends the handler a message with what 0 and arg1 set to the tapped left point's indexOf position
 * in the adapter's list; a point no longer in the list gives -1.
 */
package com.bramezo.pwg.adapter;

import android.os.Message;
import android.view.View;

import com.bramezo.pwg.entity.GoodPoint;

class LeftPointClickListener implements View.OnClickListener {

    final GoodPoint point;
    final GoodPointAdapter owner;

    LeftPointClickListener(GoodPointAdapter adapter, GoodPoint goodpoint)
    {
        owner = adapter;
        point = goodpoint;
    }

    @Override
    public void onClick(View view)
    {
        Message msg = new Message();
        msg.arg1 = owner.points.indexOf(point);
        owner.handler.sendMessage(msg);
    }
}
