/*
 * Consumes the parsed profile reply on LoginActivity. When the code is 200 it sets mIsLogin and
 * stores the profile's user id and user name in the activity's preferences sp, keyed by the User
 * constants.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.User;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileCallback implements Callback<JSONObject> {
    final LoginActivity activity;

    ProfileCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(JSONObject result) {
        onProfileLoaded(result);
    }

    public void onProfileLoaded(JSONObject resJsonObj) {
        // A null reply, which ProfileTask returns when ApiClient gives nothing, is ignored.
        if (resJsonObj != null) {
            JSONObject data;
            try {
                String code = resJsonObj.getString("code");
                if (code != null && code.equals("200")) {
                    activity.mIsLogin = true;
                    data = resJsonObj.getJSONObject("data");
                    JSONObject profile = data.getJSONObject("profile");
                    // Values pass through toString, so a numeric id is stored as its decimal text;
                    // commit writes synchronously before returning.
                    activity.sp.edit()
                            .putString(User.USER_ID, profile.get(User.USER_ID).toString())
                            .putString(User.USER_NAME, profile.get(User.USER_NAME).toString())
                            .commit();
                }
            } catch (JSONException e) {
                // A missing data or profile key, or a missing id or name, ends here; the error is
                // only printed.
                e.printStackTrace();
            }
        }
    }

}
