package com.bramezo.pwg.widgets;

import android.widget.PopupWindow;

/**
 * Popup menu of the store screen. StoreActivity only declares a field of this type and never
 * builds one, so it adds nothing to PopupWindow.
 */
public class CustomMenuPopupWindow extends PopupWindow {
}
