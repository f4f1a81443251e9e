package com.bramezo.pwg.ui.person;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.callback.Callback;

/**
 * Response handler for AddressAddActivity. flag is passed unchanged to resolveRegionIds.
 */
class AddressAddCallback implements Callback {
	final AddressAddActivity activity;
	final boolean flag;

	AddressAddCallback(AddressAddActivity addressAddActivity, boolean chk) {
		this.activity = addressAddActivity;
		this.flag = chk;
	}

	@Override
	public void onCallback(Object result) {
		handleAddResponse((String) result);
	}

	public void handleAddResponse(String result) {
		// A null result or any code other than "200" is ignored, and malformed JSON is only
		// printed. The user sees nothing in those cases.
		if (result != null) {
			Log.i(AddressAddActivity.TAG, result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");
				if (code != null && code.equals("200")) {
					activity.resolveRegionIds(flag, jsonObject);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
