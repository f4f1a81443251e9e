/*
 * Click listener that dismisses the popup window it was created with.
 */
package com.bramezo.pwg.util;

import android.view.View;

class DismissClickListener
  implements View.OnClickListener
{
  final ActionPopupWindow popup;

  DismissClickListener(ActionPopupWindow popup)
  {
    this.popup = popup;
  }

  public void onClick(View view)
  {
    this.popup.dismiss();
  }
}
