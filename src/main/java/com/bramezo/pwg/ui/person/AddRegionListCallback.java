/*
 * Parses a reply string for an AddressAddActivity and passes the parsed object to resolveRegionIds
 * only when its "code" field is "200". A null reply or any other code does nothing. Malformed JSON
 * or a missing "code" key is caught and printed.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.callback.Callback;

/**
 * Response handler for AddressAddActivity. setDefault is passed unchanged to resolveRegionIds.
 */
class AddRegionListCallback implements Callback {
	final AddressAddActivity activity;
	final boolean setDefault;

	AddRegionListCallback(AddressAddActivity addressAddActivity, boolean setDefault) {
		this.activity = addressAddActivity;
		this.setDefault = setDefault;
	}

	@Override
	public void onCallback(Object result) {
		// The cast assumes onCallback always receives a String or null.
		handleAddResponse((String) result);
	}

	public void handleAddResponse(String result) {
		if (result != null) {
			Log.i(AddressAddActivity.TAG, result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");
				if (code != null && code.equals("200")) {
					activity.resolveRegionIds(setDefault, jsonObject);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
