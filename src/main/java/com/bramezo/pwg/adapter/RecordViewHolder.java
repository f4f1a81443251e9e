/*
 * Holds the cover, icon, date label, title, money and status views of one RecordAdapter row.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecordViewHolder {
	final RecordAdapter owner;
	ImageView cover;
	ImageView icon;
	TextView dateLabel;
	TextView titleView;
	TextView moneyView;
	TextView statusView;

	RecordViewHolder(RecordAdapter adapter) {
		owner = adapter;
	}

}
