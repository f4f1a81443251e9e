package com.bramezo.pwg.widgets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One settling step of a ScrollViewContainer per message: moves offsetY by SPEED towards the
 * target state (0 shows the bottom view at offset -viewHeight, 1 the top view at offset 0). On
 * arrival it stops the ticks, records the shown view and tells the pull callback.
 */
class ScrollHandler extends Handler {

	private static final float SPEED = 6.5f;

	private final ScrollViewContainer container;

	ScrollHandler(ScrollViewContainer container) {
		super(Looper.getMainLooper());
		this.container = container;
	}

	@Override
	public void handleMessage(Message msg) {
		ScrollViewContainer c = container;
		if (c.offsetY != 0) {
			if (c.targetState == 0) {
				c.offsetY -= SPEED;
				if (c.offsetY <= c.dpToPx(0) - c.viewHeight) {
					c.offsetY = c.dpToPx(0) - c.viewHeight;
					c.targetState = 2;
					c.currentState = 1;
					c.scroller.cancel();
					if (c.pullCallback != null) {
						c.pullCallback.pullUpAndDown(true);
					}
				}
			} else if (c.targetState == 1) {
				c.offsetY += SPEED;
				if (c.offsetY >= 0) {
					c.offsetY = 0;
					c.targetState = 2;
					c.currentState = 0;
					c.scroller.cancel();
					if (c.pullCallback != null) {
						c.pullCallback.pullUpAndDown(false);
					}
				}
			} else {
				c.scroller.cancel();
			}
		} else {
			c.scroller.cancel();
		}
		c.requestLayout();
	}
}
