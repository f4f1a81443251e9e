/*
 * Saves version state after a successful reply. On code "200" it stores the installed version code
 * in the application's prefs under VERSION_CODE_KEY. It also saves the full reply text under
 * DATA_KEY through BaseActivity.SaveDate. A parse failure shows the bdcod string resource, and a
 * null reply is ignored.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback implements Callback {

    private final IndexActivity activity;
    private final BaseApplication application;

    VersionCheckCallback(IndexActivity activity, BaseApplication application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void onCallback(Object response) {
        saveVersionInfo((String) response);
    }
    
    public void saveVersionInfo(String result) {
        if (result != null) {
            Log.i(IndexActivity.TAG, result);
            try {
                JSONObject jo = new JSONObject(result);
                String code = jo.getString("code");
                //向本地保存版本信息
                if (code != null && code.equals("200")) {
                    // The stored version code is the installed app's, from
                    // BaseActivity.GetVersionCode, not a value from the reply.
                    this.application.prefs.edit()
                            .putInt(AppConstants.VERSION_CODE_KEY,
                                    BaseActivity.GetVersionCode(activity)).commit();
                    BaseActivity.SaveDate((BaseApplication) activity.getApplication(), AppConstants.DATA_KEY, result);
                }
            } catch (JSONException e) {
                this.activity.showMessage(this.activity.getString(R.string.bdcod));
            }
        }
    }
    
}
