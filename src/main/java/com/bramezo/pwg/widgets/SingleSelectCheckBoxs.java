package com.bramezo.pwg.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * One check box per entry of a map from position (from 0) to label, of which at most one is
 * checked. Checking one reports its position to the OnItemSelectListener.
 */
public class SingleSelectCheckBoxs extends LinearLayout {

	private OnItemSelectListener onItemSelectListener;

	public SingleSelectCheckBoxs(Context context) {
		super(context);
	}

	public SingleSelectCheckBoxs(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemSelectListener(OnItemSelectListener listener) {
		this.onItemSelectListener = listener;
	}

	/** Replaces the boxes with one per entry, in position order, none checked. */
	public void setData(Map<Integer, String> data) {
		removeAllViews();
		for (int i = 0; i < data.size(); i++) {
			CheckBox box = new CheckBox(getContext());
			box.setText(data.get(i));
			box.setTag(i);
			box.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select((Integer) v.getTag());
				}
			});
			addView(box);
		}
	}

	private void select(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			((CheckBox) getChildAt(i)).setChecked(i == position);
		}
		if (onItemSelectListener != null) {
			onItemSelectListener.onSelect(position);
		}
	}
}
