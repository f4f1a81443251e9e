/*
 * Dialog button handler whose onClick does nothing, so a button given it has no effect of its own.
 */
package com.bramezo.pwg.ui.mall;

import android.content.DialogInterface;

//什么都不做
class NoOpDialogListener implements DialogInterface.OnClickListener{

	final GoodsDetailActivity activity;
	
	NoOpDialogListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
}
