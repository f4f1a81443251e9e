/*
 * Click listener that starts the ZXing CaptureActivity from the home activity, with no extras,
 * whenever the scan view is tapped.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

class HomeScanClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeScanClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent scanIntent = new Intent(activity, CaptureActivity.class);
		activity.startActivity(scanIntent);
	}
}
