package com.bramezo.pwg.widgets.locationselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Area;
import com.bramezo.pwg.entity.Municipal;
import com.bramezo.pwg.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Province/city picker over the region list the app keeps in its prefs (the region/full answer
 * that IndexActivity stores under DATA_KEY): a wheel of provinces and, beside it, a wheel of the
 * cities of the chosen province. Confirming passes both names to the OnAreaSelectedListener.
 */
public class LocationSelectorDialogBuilder {

	private final Context context;
	private OnAreaSelectedListener onAreaSelectedListener;

	private List<Municipal> provinces;
	private List<ArrayList<Area>> cities;
	private NumberPicker provinceWheel;
	private NumberPicker cityWheel;

	private LocationSelectorDialogBuilder(Context context) {
		this.context = context;
	}

	public static LocationSelectorDialogBuilder initView(Context context) {
		return new LocationSelectorDialogBuilder(context);
	}

	public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
		this.onAreaSelectedListener = listener;
	}

	/**
	 * The region list is read afresh each time, since it may have been stored after this builder
	 * was made. With no list stored the wheels are empty and confirming does nothing.
	 */
	public void show() {
		LinkedHashMap<Municipal, ArrayList<Area>> regions = BaseActivity.parseData(
				BaseActivity.LoaderDataString((BaseApplication) context.getApplicationContext(),
						AppConstants.DATA_KEY));
		provinces = new ArrayList<Municipal>(regions.keySet());
		cities = new ArrayList<ArrayList<Area>>(regions.values());

		provinceWheel = new NumberPicker(context);
		cityWheel = new NumberPicker(context);
		provinceWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		cityWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		String[] provinceNames = new String[provinces.size()];
		for (int i = 0; i < provinceNames.length; i++) {
			provinceNames[i] = provinces.get(i).getName();
		}
		setValues(provinceWheel, provinceNames);
		showCities(0);
		provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				showCities(newVal);
			}
		});

		LinearLayout wheels = new LinearLayout(context);
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		wheels.setGravity(Gravity.CENTER);
		wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		wheels.addView(cityWheel, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		new AlertDialog.Builder(context)
				.setTitle("选择所在地区")
				.setView(wheels)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						confirm();
					}
				})
				.show();
	}

	private void showCities(int province) {
		List<Area> areas = province < cities.size() ? cities.get(province) : new ArrayList<Area>();
		String[] names = new String[areas.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = areas.get(i).getName();
		}
		setValues(cityWheel, names);
	}

	/**
	 * The displayed values are cleared before the range changes, since NumberPicker checks the
	 * old values against the new range.
	 */
	private static void setValues(NumberPicker wheel, String[] names) {
		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		wheel.setMaxValue(Math.max(names.length - 1, 0));
		wheel.setDisplayedValues(names.length > 0 ? names : new String[] { "" });
		wheel.setValue(0);
		wheel.setWrapSelectorWheel(false);
	}

	private void confirm() {
		int province = provinceWheel.getValue();
		if (province >= provinces.size() || cities.get(province).isEmpty()) {
			return;
		}
		String provinceName = provinces.get(province).getName();
		String cityName = cities.get(province).get(cityWheel.getValue()).getName();
		if (onAreaSelectedListener != null) {
			onAreaSelectedListener.onLocationSelected(provinceName + " " + cityName,
					provinceName, cityName);
		}
	}
}
