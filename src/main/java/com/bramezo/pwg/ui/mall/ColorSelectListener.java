/*
 * Reacts to a color pick by rebuilding the size selector from that color's size list and clearing
 * the chosen spec id.
 */
package com.bramezo.pwg.ui.mall;

import android.text.TextUtils;
import android.util.Log;

import com.bramezo.pwg.widgets.OnItemSelectListener;

/**
 * 颜色选择监听器
 */
class ColorSelectListener implements OnItemSelectListener {

    final GoodsDetailActivity activity;

    ColorSelectListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        activity.mColorId = position;
        // With no size lists, only mColorId changes.
        if (activity.mSizeData.size() > 0) {
            activity.mSpecId = "";
            Log.i(GoodsDetailActivity.TAG, "mSizeData.size() = " + activity.mSizeData.size() + ", position = " + position);
            // Size lists are indexed by color position, so picking color 2 shows mSizeData.get(2).
            activity.mCurSizeData = activity.mSizeData.get(position);
            activity.mSizeSingleSelectLayout.removeAllViewsInLayout();
            activity.mSizeSingleSelectLayout.setData(activity.mCurSizeData);
            // Without a second spec name there is nothing else to choose, so the color's first
            // child spec is selected at once.
            if (TextUtils.isEmpty(activity.mGoodsDetail.getSpec_name_2())) {
                activity.tvMoney.setText("￥" + activity.mSpecs.get(activity.mColorId).getChildSpecs().get(0).getPrice());
                activity.mSelSpec = activity.mSpecs.get(activity.mColorId).getChildSpecs().get(0);
                activity.mSpecId = activity.mSelSpec.getSpecId();
            }
        }
    }
}
