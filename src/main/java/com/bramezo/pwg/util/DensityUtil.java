package com.bramezo.pwg.util;

import android.content.Context;

public class DensityUtil {

	/** dp to pixels, rounded: 100 dp is 300 px at density 3.0. */
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(Context context, float dp) {
		return dp2px(context, dp);
	}
}
