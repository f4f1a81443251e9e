/*
 * Applies the member profile reply to the personal screen. A "200" code marks the user logged in,
 * shows the profile views, fills name and avatar, saves user id and name to preferences and copies
 * name, avatar and gender into the activity's extras; any other code shows the logged-out layout.
 * Keys are read in order, so a missing key throws partway and the steps already done stay in
 * place.
 */
package com.bramezo.pwg.ui;

import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应完成
 */
class ProfileCallback implements Callback {

    final PersonalActivity activity;

    ProfileCallback(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onCallback(Object result) {
        handleProfileResponse((JSONObject) result);
    }

    /**
     * 响应
     * @param result
     */
    public void handleProfileResponse(JSONObject result) {
        if(result != null) {
            try {
                String code = result.getString("code");
                if(code != null && code.equals("200")) {
                    Log.i(PersonalActivity.TAG, "获取信息成功");
                    // mIsLogin is the same flag LogoutCallback resets to false.
                    activity.mIsLogin = true;
                    activity.profileLayout.setVisibility(View.VISIBLE);
                    activity.moreButton.setVisibility(View.VISIBLE);
                    activity.orderLayout.setVisibility(View.GONE);
                    JSONObject data = result.getJSONObject("data");
                    JSONObject profile = data.getJSONObject("profile");
                    String nickname = profile.getString("user_name");
                    activity.nameView.setText(nickname);

                    // 添加本地持久信息
                    activity.sp
                            .edit()
                            .putString(User.USER_ID,profile.get(User.USER_ID).toString())
                            .putString(User.USER_NAME,profile.get(User.USER_NAME).toString())
                            .commit();

                    // The portrait value is stored in userId and then used both as the image URI
                    // for ImageLoader and as the "head" extra.
                    activity.userId = profile.getString("portrait");

                    // 加载头像
                    ImageLoader.getInstance().displayImage(activity.userId,activity.avatarView);
                    activity.extras.putString("nickname",profile.getString("user_name"));
                    activity.extras.putString("head",activity.userId);
                    activity.extras.putString("sex",profile.getString("gender"));
                    // PersonalInfoActivity reads the gender under its own key.
                    activity.extras.putString("",profile.getString("gender"));
                } else {
                    // Non-200 codes only toggle visibility; mIsLogin and the stored preferences
                    // are left as they were.
                    activity.profileLayout.setVisibility(View.GONE);
                    activity.moreButton.setVisibility(View.GONE);
                    activity.orderLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
