/*
 * Maps a size pick to a spec: position indexes the child specs of the color in mColorId, so color
 * 1 and size 0 give child 0 of mSpecs.get(1), whose id and price become current.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.widgets.OnItemSelectListener;

/**
 * 尺寸选择监听器
 */
class SizeSelectListener implements OnItemSelectListener {

    final GoodsDetailActivity activity;

    SizeSelectListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        activity.mSelSpec = activity.mSpecs.get(activity.mColorId).getChildSpecs().get(position);
        activity.mSpecId = activity.mSelSpec.getSpecId();
        activity.tvMoney.setText("￥" + activity.mSelSpec.getPrice());
    }
}
