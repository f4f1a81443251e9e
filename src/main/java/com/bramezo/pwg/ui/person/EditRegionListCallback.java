/*
 * Parses a region list reply for an AddressEditActivity and passes the parsed object to
 * resolveRegionIds only when "code" is "200". Null replies and other codes are dropped without
 * notice. Malformed JSON or a missing "code" key is caught and printed.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.callback.Callback;

class EditRegionListCallback implements Callback {
	final AddressEditActivity activity;

	EditRegionListCallback(AddressEditActivity addressEditActivity) {
		this.activity = addressEditActivity;
	}

	@Override
	public void onCallback(Object result) {
		handleResponse((String) result);
	}

	public void handleResponse(String result) {
		if (result != null) {
			Log.i(AddressEditActivity.TAG, result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");
				if (code != null && code.equals("200")) {
					activity.resolveRegionIds(jsonObject);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
