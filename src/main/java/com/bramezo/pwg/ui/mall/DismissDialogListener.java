/*
 * Dialog button handler that only dismisses the dialog it receives, whichever button was pressed.
 */
package com.bramezo.pwg.ui.mall;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{

	final GoodsDetailActivity activity;

	DismissDialogListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
