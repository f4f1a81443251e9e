/*
 * Countdown for ForgetCode2Activity's resend button: each tick shows the seconds left and keeps
 * the button unclickable, and finishing restores the label and clickability.
 */
package com.bramezo.pwg.ui.person;

import android.os.CountDownTimer;

class ForgetCode2CountdownTimer extends CountDownTimer{
	
	private final ForgetCode2Activity activity;

	public ForgetCode2CountdownTimer(ForgetCode2Activity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.resendButton.setText("重新获取");
		activity.resendButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.resendButton.setClickable(false);
		// Integer division drops the fraction, so 59,400 ms remaining shows "59秒后重新获取".
		activity.resendButton.setText(millisUntilFinished/1000+"秒后重新获取");
	}

}
