package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the embedded zxing barcode scanner screen (the camera). It scans nothing: it answers
 * RESULT_CANCELED and closes. HomeScanClickListener and IntegralActivity start it with
 * startActivity and read no result.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
