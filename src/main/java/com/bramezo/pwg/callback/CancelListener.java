package com.bramezo.pwg.callback;

import android.content.DialogInterface;

/**
 * Turns a user cancel of the dialog into a cancel of the task and a CancelledException for the
 * error callback.
 */
final class CancelListener
  implements DialogInterface.OnCancelListener
{
  final ProgressTask owner;

  CancelListener(ProgressTask owner)
  {
    this.owner = owner;
  }

  public void onCancel(DialogInterface dialog)
  {
    this.owner.cancel(true);
    // Without an error callback a cancel only dismisses the dialog.
    if (this.owner.errorCallback != null) {
      this.owner.errorCallback.onCallback(new CancelledException());
    }
    dialog.dismiss();
  }
}
