/*
 * Drives Register2Activity's resend button: on every tick it keeps the button unclickable and
 * shows the remaining seconds, and when the countdown ends it restores the text and makes it
 * clickable again.
 */
package com.bramezo.pwg.ui.person;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
    
    final Register2Activity activity;

    public CodeCountDownTimer(Register2Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.resendButton.setClickable(false);
        // Integer division truncates, so 59500 ms left shows 59.
        activity.resendButton.setText(millisUntilFinished / 1000 + "\u79d2\u540e\u91cd\u65b0\u83b7\u53d6");
    }

    @Override
    public void onFinish() {
        activity.resendButton.setText("\u91cd\u65b0\u83b7\u53d6");
        activity.resendButton.setClickable(true);
    }

}
