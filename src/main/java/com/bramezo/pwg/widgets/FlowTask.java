package com.bramezo.pwg.widgets;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

/**
 * Fades a CircleFlowIndicator out once it has gone autoPlayDelay ms without being restarted.
 * start() sets the count back to zero while the task runs.
 */
class FlowTask extends AsyncTask<Void, Void, Void> {

	private final CircleFlowIndicator indicator;
	private int elapsed = 0;
	boolean running = true;

	FlowTask(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}

	void start() {
		elapsed = 0;
	}

	@Override
	protected Void doInBackground(Void... params) {
		while (running) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			elapsed++;
			if (elapsed >= indicator.autoPlayDelay) {
				running = false;
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		indicator.animation = AnimationUtils.loadAnimation(indicator.getContext(),
				android.R.anim.fade_out);
		indicator.animation.setAnimationListener(indicator.animationListener);
		indicator.startAnimation(indicator.animation);
	}
}
