package com.bramezo.pwg.widgets;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the HomeGallery selection to its indicator as an ad index: the gallery's adapter counts
 * without end, so the position is taken modulo the number of ads. With no AdBannerAdapter set, or
 * no ads in it, the indicator is not told.
 */
class GallerySelectionListener implements AdapterView.OnItemSelectedListener {

	private final HomeGallery gallery;
	private final IndicatorListener indicator;

	GallerySelectionListener(HomeGallery gallery, IndicatorListener indicator) {
		this.gallery = gallery;
		this.indicator = indicator;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (indicator == null || gallery.adapter == null || gallery.adapter.getAdCount() == 0) {
			return;
		}
		indicator.onSwitched(view, position % gallery.adapter.getAdCount());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
