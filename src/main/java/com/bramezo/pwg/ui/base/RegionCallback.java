/*
 * Success handler for the region fetch. For a "200" response it records the current version code,
 * so getLocalData skips later fetches, and it saves the raw JSON string with SaveDate so that
 * LoaderDataString can read it back.
 */
package com.bramezo.pwg.ui.base;

import android.util.Log;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.config.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

class RegionCallback implements Callback {
	final BaseActivity activity;
	final BaseApplication application;

	RegionCallback(BaseActivity activity, BaseApplication application) {
		this.activity = activity;
		this.application = application;
	}

	@Override
	public void onCallback(Object response) {
		handleResponse((String) response);
	}

	// 保存地区数据
	public void handleResponse(String result) {
		if (result != null) {
			Log.i(BaseActivity.TAG, result);
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");
				// A code other than "200", or unparseable JSON, stores nothing, so the next
				// getLocalData call fetches again.
				if (code != null && code.equals("200")) {
					application.prefs
							.edit()
							.putInt(AppConstants.REGION_VERSION_KEY,
									BaseActivity.GetVersionCode(activity))
							.commit();
					BaseActivity.SaveDate(
							(BaseApplication) activity.getApplication(),
							AppConstants.REGION_DATA_KEY, result);
					 // Runs after both writes are committed, so a JSONException thrown here is
					 // caught but does not undo them.
					 BaseActivity.parseCityJson(jsonObject);

				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

		}
	}
}
