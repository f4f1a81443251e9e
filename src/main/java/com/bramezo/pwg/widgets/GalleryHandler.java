package com.bramezo.pwg.widgets;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler on which a HomeGallery posts its auto-scroll steps.
 */
class GalleryHandler extends Handler {

	GalleryHandler(HomeGallery gallery) {
		super(Looper.getMainLooper());
	}
}
