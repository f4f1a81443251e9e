package com.bramezo.pwg.widgets;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Drives the settling of a ScrollViewContainer: every period ms it sends a message to the
 * container's handler, which moves it one step and cancels this when it is done.
 */
class PullScroller {

	private final Handler handler;
	private final Timer timer = new Timer(true);
	private TimerTask task;

	PullScroller(ScrollViewContainer container, Handler handler) {
		this.handler = handler;
	}

	/** Replaces any ticking already going on. */
	void schedule(long period) {
		cancel();
		task = new TimerTask() {
			@Override
			public void run() {
				handler.obtainMessage().sendToTarget();
			}
		};
		timer.schedule(task, 0, period);
	}

	void cancel() {
		if (task != null) {
			task.cancel();
			task = null;
		}
	}
}
