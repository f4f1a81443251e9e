/*
 * Collects a new shipping address: consignee, mobile number, a region chosen in a location dialog,
 * and a detail line. onLocationSelected stores the picker's province and city values in provinceId
 * and cityId. saveAddress requests the region tree, checking no fields itself. resolveRegionIds
 * walks that tree to map the stored values to a district id in regionId, then runs
 * validateAndSave. validateAndSave checks each field and sends the add request, passing the
 * setDefault flag on to its callback. setAddressDefault marks an address as default by its id.
 */
package com.bramezo.pwg.ui.person;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.PhoneUtils;
import com.bramezo.pwg.widgets.locationselector.LocationSelectorDialogBuilder;
import com.bramezo.pwg.widgets.locationselector.OnAreaSelectedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址添加界面
 */
public class AddressAddActivity extends BaseActivity implements
		OnAreaSelectedListener {
	protected static final String TAG = AddressAddActivity.class
			.getSimpleName();

	AppCookieStore appState;

	private ImageButton backButton;
	private Button saveButton;

	EditText consigneeInput;
	EditText mobileInput;
	TextView regionText;
	EditText detailInput;

	private RelativeLayout regionLayout;
	LocationSelectorDialogBuilder locationDialog;

	/**
	 * Set by onLocationSelected to the picker's value, then overwritten by resolveRegionIds with
	 * the id of the matching node.
	 */
	String provinceId;
	private String cityId;
	/**
	 * Starts as an empty string, so it stays empty if no district ever matches.
	 */
	String regionId = "";
	private String region = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_add);
		appState = ((BaseApplication) getApplicationContext()).getCookieStore();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		backButton = (ImageButton) findViewById(R.id.back_ibtn);
		saveButton = (Button) findViewById(R.id.save_address_ibtn);

		consigneeInput = (EditText) findViewById(R.id.cosignee_input);
		// The consignee field takes focus as soon as the views are bound.
		consigneeInput.requestFocus();
		mobileInput = (EditText) findViewById(R.id.mobile_input);
		regionText = (TextView) findViewById(R.id.region_text);
		detailInput = (EditText) findViewById(R.id.address_detail_input);

		regionLayout = (RelativeLayout) findViewById(R.id.address_region_ll);
	}

	@Override
	protected void initView() {
		backButton.setOnClickListener(new FinishClickListener(this));

		saveButton.setOnClickListener(new SaveAddressClickListener(this));

		findViewById(R.id.save_set_default_address_ibtn).setOnClickListener(
				new SaveAndDefaultClickListener(this));

		/** 地址选择器 */
		locationDialog = LocationSelectorDialogBuilder.initView(this);
		// The activity receives the picker's choice through onLocationSelected.
		locationDialog.setOnAreaSelectedListener(AddressAddActivity.this);

		regionLayout.setOnClickListener(new ShowRegionPickerListener(this));
	}

	/* 验证输入信息并保存 */
	protected void validateAndSave(boolean setDefault) {
		// 验证收货人
		String consignee = consigneeInput.getText().toString();
		// Checks run in screen order and stop at the first failure, so one message is shown and
		// nothing is sent.
		if (consignee.isEmpty()) {
			DisPlay("收货人不能为空！");
			return;
		}
		// 验证联系方式
		String mobile = mobileInput.getText().toString();
		if (mobile.isEmpty()) {
			DisPlay("联系方式不能为空！");
			return;
		} else if (!PhoneUtils.isValidPhone(mobile)) {
			DisPlay("您输入的手机号不合法");
			return;
		}
		// 验证所在地区
		String region = regionText.getText().toString();
		if (region.isEmpty()) {
			DisPlay("所在地区不能为空！");
			return;
		}
		// 详细地址
		String detail = detailInput.getText().toString();
		if (detail.isEmpty()) {
			DisPlay("详细地址不能为空！");
			return;
		}

		String strFlag = "正在获取城市列表，请稍后...";
		// setDefault goes only to AddAddressCallback; the request itself gets just the four text
		// values.
		doAsync(new AddAddressTask(AddressAddActivity.this, consignee, region,
				detail, mobile), new AddAddressCallback(this, setDefault),
				new AddAddressErrorCallback(this), true, strFlag);
	}

	@Override
	public void onLocationSelected(String address, String provinceId,
			String cityId) {
		Log.i(TAG, "location: " + address + ", provinceId: " + provinceId
				+ ", cityId: " + cityId);
		// Both values are stored before the label. Until a region is picked they are null, which
		// resolveRegionIds does not allow.
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.regionText.setText(address);
	}

	/**
	 * 保存地址
	 */
	final void saveAddress(final boolean setDefault) {
		String strFlag = "正在保存...";
		// No field is checked here; validation runs later in validateAndSave.
		doAsync(new AddRegionListTask(AddressAddActivity.this),
				new AddRegionListCallback(this, setDefault),
				new AddRegionListErrorCallback(this), true, strFlag);
	}

	/**
	 * 设置为默认地址
	 * 
	 * @param strAddrid
	 */
	void setAddressDefault(final String strAddrid) {
		// Sent with false and null, unlike the save requests, which pass true and a message.
		doAsync(new SetDefaultTask(AddressAddActivity.this, strAddrid),
				new SetDefaultCallback(this),
				new SetDefaultIgnoreErrorCallback(this), false, null);

	}

	/**
	 * This walks data → children → children and matches each "value" against provinceId and cityId
	 * by substring in either direction. For example, value "ab" matches "abc" and "abc" matches
	 * "ab". The last match wins. provinceId and cityId must already be set by onLocationSelected,
	 * because String.contains throws on a null argument. A city counts only under the matched
	 * province.
	 */
	final void resolveRegionIds(boolean setDefault, JSONObject result)
			throws JSONException {
		JSONArray array = result.getJSONArray("data");
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			JSONArray cityArray = object.getJSONArray("children");

			for (int j = 0; j < cityArray.length(); j++) {
				JSONObject cityObj = cityArray.getJSONObject(j);
				String cityStr = cityObj.getString("value");
				// Only the second level, the children of each top entry, is compared with
				// provinceId. For example, with provinceId "Hubei", a node valued "Hubei Province"
				// matches, and provinceId becomes that node's id, say "17".
				if (cityStr.contains(provinceId) || provinceId.contains(cityStr)) {
					provinceId = cityObj.getString("id");
					Log.i(TAG, "provice : " + cityStr + ", id: " + regionId);
				}
				JSONArray districtArray = cityObj.getJSONArray("children");

				for (int k = 0; k < districtArray.length(); k++) {
					JSONObject districtObj = districtArray.getJSONObject(k);
					String districtStr = districtObj.getString("value");
					// A district counts only when its parent's id equals provinceId, that is, when
					// the parent matched just now or an earlier node had the same id.
					if (provinceId.equals(cityObj.getString("id")) && (districtStr.contains(cityId)
							|| cityId.contains(districtStr))) {
						// If no district matches, regionId keeps its previous value.
						regionId = districtObj.getString("id");
						Log.i(TAG, "city : " + districtStr + ", id: "
								+ regionId);
					}
				}
			}
		}
		// Validation and the add request follow even when nothing matched.
		validateAndSave(setDefault);
	}
}
