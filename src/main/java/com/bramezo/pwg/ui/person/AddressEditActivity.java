/*
 * Edits an existing address passed in as the Serializable "address" extra. initView fills the form
 * and seeds strRegionId with the address's current region id. The location picker replaces
 * provinceId, cityId and the shown region text. saveAddress requests the region tree, and
 * resolveRegionIds maps the picked values to a district id before validateAndSave checks the
 * fields and sends the edit request. setAddressDefault marks this address as default by its id.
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
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.PhoneUtils;
import com.bramezo.pwg.widgets.locationselector.LocationSelectorDialogBuilder;
import com.bramezo.pwg.widgets.locationselector.OnAreaSelectedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址修改
 */
public class AddressEditActivity extends BaseActivity implements
		OnAreaSelectedListener {
	protected static final String TAG = AddressEditActivity.class
			.getSimpleName();

	AppCookieStore appState;

	private ImageButton backButton;
	private Button saveButton;

	private EditText consigneeInput;
	private EditText mobileInput;
	private TextView regionText;
	private EditText detailInput;

	private RelativeLayout regionLayout;
	LocationSelectorDialogBuilder locationDialog;

	/**
	 * Must be present: initView reads it without a null check.
	 */
	Address address;
	/**
	 * Holds the address's current region id until a district match replaces it.
	 */
	String strRegionId = "";
	private String strRegionName = "";
	/**
	 * Stays null until the user picks a region, and resolveRegionIds checks for that.
	 */
	String provinceId;
	private String cityId;
	private boolean mOrderAddr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_edit);
		appState = ((BaseApplication) getApplicationContext()).getCookieStore();
		address = (Address) getIntent().getSerializableExtra("address");
		mOrderAddr = getIntent().getBooleanExtra("addr", false);

		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		backButton = (ImageButton) findViewById(R.id.back_edit_address_ibtn);
		saveButton = (Button) findViewById(R.id.save_address_ibtn);
		consigneeInput = (EditText) findViewById(R.id.cosignee_edit_input);
		mobileInput = (EditText) findViewById(R.id.mobile_edit_input);
		regionText = (TextView) findViewById(R.id.region_edit_text);
		detailInput = (EditText) findViewById(R.id.address_edit_detail_input);

		regionLayout = (RelativeLayout) findViewById(R.id.address_region_edit_ll);
	}

	@Override
	protected void initView() {
		consigneeInput.setText(address.getConsignee());
		mobileInput.setText(address.getMobile());
		regionText.setText(address.getRegion());
		detailInput.setText(address.getAddress());
		// Because of this seed, a save without a new pick keeps the old region id.
		strRegionId = address.getRegionId();

		backButton.setOnClickListener(new AddressEditBackClickListener(this));

		saveButton.setOnClickListener(new AddressSaveClickListener(this));

		findViewById(R.id.save_set_default_address_ibtn).setOnClickListener(
				new AddressEditClickListener(this));

		/** 地址选择器 */
		locationDialog = LocationSelectorDialogBuilder.initView(this);
		locationDialog.setOnAreaSelectedListener(this);

		regionLayout.setOnClickListener(new RegionPickerClickListener(this));
	}

	/**
	 * 设置默认地址
	 */
	final void setAddressDefault() {
		// Only the passed-in address's id is used; edits in the form are not sent by this call.
		String strAddrid = address.getAddrId();
		doAsync(new SetDefaultAddressTask(this, strAddrid),
				new SetDefaultResultCallback(this),
				new SetDefaultErrorCallback(this), false, null);

	}

	/* 验证输入信息并保存 */
	protected void validateAndSave() {
		// 验证收货人
		String consignee = consigneeInput.getText().toString();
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
		// The request gets the displayed region text, not strRegionId.
		doAsync(new EditAddressTask(AddressEditActivity.this, consignee,
				region, detail, mobile), new EditAddressResultCallback(this),
				new AddressEditErrorCallback(this), true, strFlag);
	}

	@Override
	public void onLocationSelected(String address, String provinceId,
			String cityId) {
		Log.i(TAG, "location: " + address + ", provinceId: " + provinceId
				+ ", cityId: " + cityId);
		// Fills the two values that resolveRegionIds compares against the tree.
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.regionText.setText(address);
	}

	/**
	 * 保存地址
	 */
	final void saveAddress() {
		String strFlag = "正在保存...";
		// No field is checked here; validateAndSave runs only after the region tree is walked.
		doAsync(new RegionListTask(AddressEditActivity.this),
				new EditRegionListCallback(this),
				new EditRegionListErrorCallback(this), true, strFlag);
	}

	/**
	 * The region tree is walked as in the add screen: substring match both ways, last match wins,
	 * and a city counts only under the matched province.
	 */
	final void resolveRegionIds(JSONObject result) throws JSONException {
		JSONArray array = result.getJSONArray("data");
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			JSONArray cityArray = object.getJSONArray("children");

			for (int j = 0; j < cityArray.length(); j++) {
				JSONObject cityObj = cityArray.getJSONObject(j);

				String cityStr = cityObj.getString("value");

				// If no region was picked, provinceId is null, and this break leaves the city loop
				// for every top entry. Nothing matches, strRegionId keeps its seeded value, and
				// validation still runs.
				if (cityStr == null || provinceId == null)
					break;

				if (cityStr.contains(provinceId) || provinceId.contains(cityStr)) {
					// From here on, provinceId holds an id, so a later save compares tree values
					// against that id instead of the picked value.
					provinceId = cityObj.getString("id");
					Log.i(TAG, "provice : " + cityStr + ", id: " + strRegionId);
				}
				JSONArray districtArray = cityObj.getJSONArray("children");

				for (int k = 0; k < districtArray.length(); k++) {
					JSONObject districtObj = districtArray.getJSONObject(k);
					String districtStr = districtObj.getString("value");
					// cityId has no null check; it is set together with provinceId, so reaching
					// this point with a non-null provinceId means a pick happened.
					if (provinceId.equals(cityObj.getString("id")) && (districtStr.contains(cityId)
							|| cityId.contains(districtStr))) {
						strRegionId = districtObj.getString("id");
						Log.i(TAG, "city : " + districtStr + ", id: "
								+ strRegionId);
					}
				}
			}
		}
		// Called whether or not any id matched.
		validateAndSave();
	}
}
