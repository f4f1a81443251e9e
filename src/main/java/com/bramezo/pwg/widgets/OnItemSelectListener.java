package com.bramezo.pwg.widgets;

/**
 * A choice made in a selector; position counts from 0.
 */
public interface OnItemSelectListener {
	void onSelect(int position);
}
