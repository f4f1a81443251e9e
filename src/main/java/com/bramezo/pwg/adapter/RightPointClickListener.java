/*
 * Sends the handler a message with what 0 and arg1 set to the tapped right point's indexOf
 * position, so the receiver tells the two halves apart only by index.
 */
package com.bramezo.pwg.adapter;

import android.os.Message;
import android.view.View;

import com.bramezo.pwg.entity.GoodPoint;

class RightPointClickListener implements View.OnClickListener {

    final GoodPoint point;
    final GoodPointAdapter owner;

    RightPointClickListener(GoodPointAdapter adapter, GoodPoint goodpoint)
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
