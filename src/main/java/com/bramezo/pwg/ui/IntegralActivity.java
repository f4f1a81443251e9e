/*
 * Splash-style screen that counts down for 5 seconds in tv_countdown, updating once a second
 * through IntegralCountDownTimer. The enter button stops the timer and closes the screen. The icon
 * button opens login when no user id is stored, and otherwise opens the QR scanner.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.User;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.person.LoginActivity;

/**
 * 进赚活动页面
 * */
public class IntegralActivity extends BaseActivity implements View.OnClickListener{
	
	private IntegralCountDownTimer countDownTimer = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);
		
		findViewById(R.id.iv_enter_app).setOnClickListener(this);
		findViewById(R.id.ib_icon_position).setOnClickListener(this);
		
		// The timer gets a 5000 ms total, a 1000 ms tick and the countdown text view.
		countDownTimer = new IntegralCountDownTimer(this,5*1000,1000,(TextView)findViewById(R.id.tv_countdown));
		countDownTimer.start();
	}
	
	@Override
	protected void initView() {
		
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.iv_enter_app:
			countDownTimer.cancel();
			finish();
			break;
		case R.id.ib_icon_position:
			// An absent or empty stored user id counts as logged out.
			if(TextUtils.isEmpty(sp.getString(User.USER_ID, ""))){
				startActivity(new Intent(this, LoginActivity.class));
			}else{
				startActivity(new Intent(this, CaptureActivity.class));
			}
			break;
		}
	}

	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops the timer from ticking after the activity is gone, even when the
		// user left without the enter button.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
