package com.bramezo.pwg.widgets;

import android.view.View;

/**
 * Told by HomeGallery which ad is selected; position is the ad's index, not the gallery's.
 */
public interface IndicatorListener {
	void onSwitched(View view, int position);
}
