/*
 * Handles the server's reply to a version check. It parses the JSON string, and on code "200"
 * compares the server's "version" with the installed version name. If they differ, it passes the
 * "force" flag and download "url" to the activity's update dialog; if they match, it shows a
 * toast. A null result does nothing, and malformed JSON or a missing key is printed and dropped.
 */
package com.bramezo.pwg.ui;

import android.widget.Toast;

import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.util.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

class AppUpgradeCallback implements Callback {

	final AboutActivity activity;

	AppUpgradeCallback(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Object obj) {
		handleVersionResponse((String) obj);
	}

	public void handleVersionResponse(String result) {
		if (result != null) {
			try {
				// 解析json数据
				JSONObject jsonObj = new JSONObject(result);
				String code = jsonObj.getString("code");
				if (code != null && code.equals("200")) {

					JSONObject jsonData = jsonObj.getJSONObject("data");
					String version = jsonData.getString("version");
					String forceStr = jsonData.getString("force");
					String updateURL = jsonData.getString("url");
					// An exact string match decides this, so any difference triggers the dialog,
					// whether the server version is newer or older (e.g. "1.3" against "1.2").
					if (!version.equals(AppInfo.getVersionName(activity))) {
						activity.showUpdateDialog(forceStr, updateURL);
					} else {
						Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
