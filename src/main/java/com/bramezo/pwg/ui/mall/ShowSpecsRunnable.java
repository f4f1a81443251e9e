package com.bramezo.pwg.ui.mall;

import android.view.View;
import android.view.WindowManager;

/**
 * Popup窗口显示规格
 */
class ShowSpecsRunnable implements Runnable {

    final GoodsDetailActivity activity;

    ShowSpecsRunnable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity window to 30% opacity while the spec popup is shown.
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
        // If the spec, color or size list is empty, both selectors are hidden and a message is
        // shown instead; once the lists are there, they show again.
        if (activity.mSpecs.size() == 0 || activity.mColorData.isEmpty() || activity.mSizeData.isEmpty()) {
            activity.mColorSingleSelectLayout.setVisibility(View.INVISIBLE);
            activity.mSizeSingleSelectLayout.setVisibility(View.INVISIBLE);
            activity.DisPlay("没有相应的颜色尺码了");
        } else {
            activity.mColorSingleSelectLayout.setVisibility(View.VISIBLE);
            activity.mSizeSingleSelectLayout.setVisibility(View.VISIBLE);
            activity.mColorSingleSelectLayout.setData(activity.mColorData);
            if (activity.mSizeData.size() > 0) {
                // Sizes start with the first color's list, because mSizeData holds one size list
                // per color position.
                activity.mCurSizeData = activity.mSizeData.get(0);
                activity.mSizeSingleSelectLayout.removeAllViewsInLayout();
                activity.mSizeSingleSelectLayout.setData(activity.mCurSizeData);
            }
        }
    }
}
