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
   * A release above the top that child view reports dismisses. Returning
   * true consumes every touch on the content view.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
    int top = this.popup.contentView.findViewById(2131427828).getTop();
    int y = (int)event.getY();
    if ((event.getAction() == MotionEvent.ACTION_UP) && (y < top)) {
      this.popup.dismiss();
    }
    return true;
  }
}
