package com.bramezo.pwg.widgets;

/**
 * Told by ScrollViewContainer when it settles: up is true once the bottom view is shown, false
 * once it is back on the top view.
 */
public interface OnPullUpAndDownListener {
	void pullUpAndDown(boolean up);
}
