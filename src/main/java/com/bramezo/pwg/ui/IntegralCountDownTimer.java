/*
 * Counts down, showing the whole seconds remaining in a text view on each tick, and finishes the
 * integral activity when time runs out.
 */
package com.bramezo.pwg.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

class IntegralCountDownTimer extends CountDownTimer {

    private TextView textView;
    private final IntegralActivity activity;

    public IntegralCountDownTimer(IntegralActivity activity, long millisInFuture, long countDownInterval,
            TextView timeText) {

        super(millisInFuture, countDownInterval);
        this.activity = activity;

        this.textView = timeText;

    }

    @Override
    public void onFinish() {
        activity.finish();

    }

    @Override
    public void onTick(long millisUntilFinished) {

        if (textView != null) {
            // Integer division truncates, so 4999 ms shows 4 and the last partial second shows 0.
            textView.setText(millisUntilFinished / 1000 + "");

        }
    }

}
