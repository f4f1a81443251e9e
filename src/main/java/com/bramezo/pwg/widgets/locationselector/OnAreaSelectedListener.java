package com.bramezo.pwg.widgets.locationselector;

/**
 * The place picked in the location selector: address is the text to show ("province city");
 * provinceId and cityId are the names of the two picked regions.
 */
public interface OnAreaSelectedListener {
	void onLocationSelected(String address, String provinceId, String cityId);
}
