/*
 * Shows the user's shipping addresses in a swipe list and lets the user open, delete, set as
 * default or pick one. onCreate reads whether the screen was started to pick an address for an
 * order. onResume reloads the list each time through an async task. parseAddressList takes the
 * list response and rebuilds the adapter and swipe menu. Row actions from the adapter arrive at
 * onAddressAction, which either returns the chosen address as the activity result or starts the
 * edit, delete or set-default flow.
 */
package com.bramezo.pwg.ui.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.AddressAdapter;
import com.bramezo.pwg.adapter.OnAddressActionListener;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.swipelistview.SwipeMenuListView;
import com.bramezo.pwg.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址列表界面
 */
public class AddressActivity extends BaseActivity implements
		OnAddressActionListener {
	static final String TAG = AddressActivity.class.getSimpleName();

	AppCookieStore appState;
	private SwipeMenuListView listView;
	private ImageButton addButton;
	AddressAdapter adapter;
	// 页面进入标识  用于订单界面跳转过来
	private boolean orderAddr = false;
	/**
	 * Read from the "adressId" extra only in order mode; otherwise it stays null.
	 */
	private String addressId = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		appState = ((BaseApplication) getApplicationContext()).getCookieStore();
		// The extra defaults to false, so a plain launch shows the editable list rather than pick
		// mode.
		orderAddr = getIntent().getBooleanExtra("addr", false);
		Log.i(TAG, "mOrderAddr: " + orderAddr);
		if (orderAddr)
			addressId = getIntent().getStringExtra("adressId");
		
		findViewById();
		initView();
	}
	
	@Override
	protected void onResume() {
		// Reloading on every resume, not just in onCreate, lets changes made in the screens this
		// one starts appear when the user comes back.
		loadAddresses();
		super.onResume();
	}

	@Override
	protected void findViewById() {
		listView = (SwipeMenuListView) findViewById(R.id.listView);
		addButton = (ImageButton) findViewById(R.id.add_address_ibtn);
	}

	@Override
	protected void initView() {
		addButton.setOnClickListener(new AddressFinishClickListener(this));

		findViewById(R.id.address_add_ibtn).setOnClickListener(
				new AddAddressClickListener(this));
	}

	private void loadAddresses() {
		doAsync(new AddressListTask(this), new AddressListCallback(this),
				new AddressListIgnoreErrorCallback(this),false, null);
	}

	/**
	 * Each call replaces the list and builds a fresh adapter, so the positions the adapter reports
	 * refer to the latest response. org.json getJSONArray and getString throw JSONException when
	 * "data" or any field of an entry is missing, so one incomplete entry stops the whole parse.
	 */
	protected void parseAddressList(JSONObject result) throws JSONException {
		addresses = new ArrayList<Address>();
		JSONArray array = result.getJSONArray("data");
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);

			Address add = new Address();
			add.setAddrId(json.getString("addr_id"));
			add.setUserId(json.getString("user_id"));
			add.setConsignee(json.getString("consignee"));
			add.setRegionId(json.getString("region_id"));
			add.setRegion(json.getString("region_name"));
			add.setAddress(json.getString("address"));
			add.setMobile(json.getString("phone_mob"));
			add.setIsdefault(json.getString("is_default"));

			addresses.add(add);
		}
		adapter = new AddressAdapter(this, addresses , orderAddr);
		adapter.setListener(this);
		listView.setAdapter(adapter);

		// The swipe menu creator and its click listener are attached again after every parse,
		// together with the new adapter.
		DeleteMenuCreator creator = new DeleteMenuCreator(this);
		listView.setMenuCreator(creator);

		// listener item click event
		listView.setOnMenuItemClickListener(new DeleteMenuItemClickListener(this));
	}

	/**
	 * This stays null until the first list response is parsed. The positions passed to
	 * onAddressAction and deleteAddress index into it.
	 */
	List<Address> addresses;

	/**
	 * index must be a valid position in the loaded list. The same index is also handed to
	 * DeleteAddressCallback.
	 */
	void deleteAddress(int index) {
		String addrId = addresses.get(index).getAddrId();
		doAsync(new DropAddressTask(AddressActivity.this, addrId),
				new DeleteAddressCallback(this, index),
				new DeleteAddressErrorCallback(this), false, null);
	}
	@Override
	public void onAddressAction(int position, int type) {
		// Type 1 asks for confirmation before deleting. Type 0 opens or picks the row. Type 2 sets
		// the row as default or picks it. Any other value does nothing.
		switch (type) {
		case 1:
			new AlertDialog.Builder(this)
					.setTitle("确定要删除吗?")
					.setPositiveButton("确定", new AddressDeleteClickListener(this,position))
					.setNegativeButton("取消", null).create().show();
			break;
		case 0:
			// In order mode the row is sent back as the result with "addr" set to true, and the
			// screen closes instead of opening the editor.
			if (orderAddr) {
				Address add = addresses.get(position);
				
				Intent data = new Intent();
				data.putExtra("address", add);
				data.putExtra("addr", orderAddr);
				setResult(Activity.RESULT_OK, data);
				finish();
			} else {
				// The Address goes in as an extra, and AddressEditActivity reads it back with
				// getSerializableExtra, so Address has to stay Serializable.
				Intent intent = new Intent(AddressActivity.this,
						AddressEditActivity.class);
				intent.putExtra("address", addresses.get(position));
				intent.putExtra("addr", orderAddr);
				startActivity(intent);
			}
			break;

		case 2:
			// Here the result carries only the address, without the "addr" flag that case 0 adds.
			if (orderAddr) {

				Address add = addresses.get(position);

				Intent data = new Intent();
				data.putExtra("address", add);
				setResult(Activity.RESULT_OK, data);
				finish();

			} else {
				setDefaultAddress(position);
			}
			break;

		default:
			break;
		}		
	}

	/**
	 * 设置默认地址
	 * 
	 * @param position
	 */
	private void setDefaultAddress(int position) {
		// Only the address id is sent; this method does not change the local list.
		String strAddrid = addresses.get(position).getAddrId();
		doAsync(new AddressListSetDefaultTask(this, strAddrid),
				new SettingResultCallback(this),
				new SettingIgnoreErrorCallback(this), false, null);

	}

}
