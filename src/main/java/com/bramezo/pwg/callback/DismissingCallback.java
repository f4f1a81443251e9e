/*
 * Wraps another callback so a progress dialog is dismissed before the value is forwarded. A
 * failing dismiss is only logged and never stops the forward, so one dialog can back two wrappers,
 * one per outcome.
 */
package com.bramezo.pwg.callback;

import android.app.ProgressDialog;
import android.util.Log;

final class DismissingCallback
  implements Callback
{
  final Callback nextCallback;
  final ProgressDialog progressDialog;

  DismissingCallback(ProgressDialog progressDialog, Callback nextCallback)
  {
    this.progressDialog = progressDialog;
    this.nextCallback = nextCallback;
  }

  public void onCallback(Object result)
  {
	try {
    	progressDialog.dismiss();
    } catch (Exception e) {
    	Log.e("Error", e.getLocalizedMessage());
    }
    this.nextCallback.onCallback(result);
  }
}
