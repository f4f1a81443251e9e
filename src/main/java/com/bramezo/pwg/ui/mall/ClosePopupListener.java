/*
 * Click handler that dismisses the activity's spec popup when one exists; a click before the popup
 * is created does nothing.
 */
package com.bramezo.pwg.ui.mall;

import android.view.View;

/**
 * Popup窗口关闭按钮
 */
class ClosePopupListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    ClosePopupListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
