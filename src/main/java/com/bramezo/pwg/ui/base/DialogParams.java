/*
 * Holds the options that the SHOW_DIALOG case of sendMessage reads. Null text fields fall back to
 * default labels.
 */
package com.bramezo.pwg.ui.base;

import android.content.DialogInterface;

public class DialogParams {
	String positiveText;
	String negativeText;
	String title;
	boolean cancelable = true;
	String message;
	DialogInterface.OnClickListener negativeListener;
	/**
	 * When this is null, the dialog has no positive button at all.
	 */
	DialogInterface.OnClickListener positiveListener;
}
