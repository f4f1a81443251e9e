/*
 * Click handler for the personal page that switches on the clicked view's id: the sign-out item
 * closes the popup, the exit confirm button calls loadProfile, and other ids do nothing.
 */
package com.bramezo.pwg.ui;

import android.view.View;

import com.bramezo.pwg.R;

/**
 * 个人中心点击事件
 */
class PersonalClickListener implements View.OnClickListener {

    final PersonalActivity activity;

    PersonalClickListener(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.sign_out_item:  //退出登录
            activity.popupWindow.dismiss();
            break;

        case R.id.btn_exit: //退出弹窗的确认按钮
            activity.loadProfile();
            break;

        default:
            break;
        }

    }
}
