package com.bramezo.pwg.util;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener
  implements View.OnTouchListener
{
  final ActionPopupWindow popup;

  OutsideTouchListener(ActionPopupWindow popup)
  {
    this.popup = popup;
  }

  /**
   * Action 1 is ACTION_UP; a release above the top that child view reports dismisses. Returning
   * true consumes every touch on the content view.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
    int i = this.popup.contentView.findViewById(2131427828).getTop();
    int j = (int)event.getY();
    if ((event.getAction() == 1) && (j < i)) {
      this.popup.dismiss();
    }
    return true;
  }
}
