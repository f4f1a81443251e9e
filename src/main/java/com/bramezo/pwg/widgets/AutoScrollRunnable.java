package com.bramezo.pwg.widgets;

import android.view.KeyEvent;

/**
 * One auto-scroll step of a HomeGallery: moves to the next ad, as a fling does, and posts the
 * next step 3000 ms later. stopAutoScroll removes the pending step.
 */
class AutoScrollRunnable implements Runnable {

	private final HomeGallery gallery;

	AutoScrollRunnable(HomeGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		gallery.handler.postDelayed(gallery.autoScrollTask, 3000);
	}
}
