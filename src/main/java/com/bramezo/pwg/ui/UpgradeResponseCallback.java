/*
 * Checks an upgrade reply against the installed app. On a "200" code it reads version, force and
 * url from data. It calls showUpdateDialog when version differs from AppInfo.getVersionName for
 * the activity.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.util.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

class UpgradeResponseCallback implements Callback {

    private final IndexActivity activity;

    UpgradeResponseCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleUpgradeResponse((String) response);
    }
    
    public void handleUpgradeResponse(String result) {
        if (result != null) {
            Log.i(IndexActivity.TAG, result);
            JSONObject jo;
            try {
                jo = new JSONObject(result);
                String code = jo.getString("code");
                if (code != null && code.equals("200")) {
                    JSONObject j = jo.getJSONObject("data");
                    String version = j.getString("version");
                    String force = j.getString("force");
                    String url = j.getString("url");
                    // The strings are compared for equality, not ordered. "1.2" against an
                    // installed "1.3" still shows the dialog, while an exact match returns early.
                    if (!version.equals(AppInfo.getVersionName(activity))) {
                        activity.showUpdateDialog(force, url);
                    } else {
                        return;
                    }
                }
            } catch (JSONException e) {
                // Null replies, other codes and bad JSON all leave the screen unchanged, apart
                // from a printed stack trace.
                e.printStackTrace();
            }
        }        
    }
    
}
