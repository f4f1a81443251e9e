/*
 * Full-width popup built from an inflated layout with a confirm button and a cancel button. Cancel
 * dismisses the popup and confirm runs the caller's listener. A touch listener on the content view
 * dismisses the popup when a release lands above a certain child view.
 */
package com.bramezo.pwg.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

public class ActionPopupWindow extends PopupWindow
{
  /**
   * Package-visible because the touch listener reads a child view's position from it.
   */
  View contentView;
  private Button cancelButton;
  private Button confirmButton;

  public ActionPopupWindow(Activity activity, View.OnClickListener confirmListener)
  {
    super(activity);
    this.contentView = ((LayoutInflater)activity.getSystemService("layout_inflater"))
      .inflate(2130903103, null);
    this.confirmButton = ((Button)this.contentView.findViewById(2131427829));
    this.cancelButton = ((Button)this.contentView.findViewById(2131427791));
    this.cancelButton.setOnClickListener(new DismissClickListener(this));
    this.confirmButton.setOnClickListener(confirmListener);
    setContentView(this.contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setBackgroundDrawable(new ColorDrawable(-1342177280));
    this.contentView.setOnTouchListener(new OutsideTouchListener(this));
  }
}
