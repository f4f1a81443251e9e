/*
 * When the popup closes, resets the activity window's alpha to 1.0, fully opaque, by reading,
 * changing and writing back its layout attributes.
 */
package com.bramezo.pwg.ui.mall;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	
	final GoodsDetailActivity activity;
	
	PopupDismissListener(GoodsDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1.0f;
		activity.getWindow().setAttributes(lp);
	}
	
}
