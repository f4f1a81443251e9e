/*
 * Copies the user id and user name from a "200" profile reply into the index activity's
 * SharedPreferences. Both values are read from data.profile and converted with toString. A null
 * object, another code, or a missing key leaves the preferences unchanged.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.User;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileResponseCallback implements Callback {

    private final IndexActivity activity;

    ProfileResponseCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleProfileResponse((JSONObject) response);
    }
    
    public void handleProfileResponse(JSONObject jo) {
        if (jo != null) {
            try {
                String code = jo.getString("code");
                if (code != null && code.equals("200")) {
                    JSONObject j = jo.getJSONObject("data");
                    j = j.getJSONObject("profile");
                    // Both keys go through one editor, so they are committed together.
                    activity.sp
                            .edit()
                            .putString(User.USER_ID,
                                    j.get(User.USER_ID).toString())
                            .putString(User.USER_NAME,
                                    j.get(User.USER_NAME).toString()).commit();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } 
    }
    
}
