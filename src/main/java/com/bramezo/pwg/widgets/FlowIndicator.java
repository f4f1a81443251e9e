package com.bramezo.pwg.widgets;

import android.view.View;

/**
 * An indicator that follows a ViewFlow: its page changes and its scrolling.
 */
public interface FlowIndicator {
	void onSwitched(View view, int position);

	void setViewFlow(ViewFlow view);

	void onScrolled(int h, int v, int oldh, int oldv);
}
