/*
 * Turns a Boolean registration result into UI on Register3Activity. True shows a message, sets
 * RESULT_OK and finishes, so the activity that started this one receives the result. False only
 * shows a message.
 */
package com.bramezo.pwg.ui.person;

import android.app.Activity;

import com.bramezo.pwg.callback.Callback;

class RegisterResultCallback implements Callback<Boolean> {
    
    final Register3Activity activity;

    RegisterResultCallback(Register3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Boolean result) {
        onRegisterResult(result);
    }

    public void onRegisterResult(Boolean result) {
        // The Boolean is unboxed, so a null result throws NullPointerException.
        if (result) {
            activity.DisPlay("\u6ce8\u518c\u5e76\u767b\u9646\u6210\u529f\uff01");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.DisPlay("\u6ce8\u518c\u5931\u8d25\uff01");
        }
    }

}
