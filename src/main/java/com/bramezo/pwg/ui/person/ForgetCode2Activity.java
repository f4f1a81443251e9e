/*
 * Second step of password recovery: it takes the phone number from the launching intent, shows it
 * in the hint and starts a 60-second countdown on the resend button. The resend button requests a
 * new SMS code with a progress message. The next button passes the phone and the typed code to
 * ForgetCode3Activity. The timer is created in initView and cancelled in onDestroy.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

public class ForgetCode2Activity extends BaseActivity implements
		OnClickListener {
	private ImageButton backButton;
	private TextView hintText;
	private Button nextButton;
	Button resendButton;
	private EditText codeInput;
	private String code;
	private Intent intent;
	
	String phone;
	AppCookieStore manager;
	ForgetCode2CountdownTimer countDownTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* 隐藏标题 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_forget_password_code2);
		final BaseApplication app = (BaseApplication) getApplicationContext();
		manager = app.getCookieStore();

		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		codeInput = (EditText) findViewById(R.id.forget_code2_code_input);
		backButton = (ImageButton) findViewById(R.id.forget_code2_back_button);
		hintText = (TextView) findViewById(R.id.forget_code2_hint);
		nextButton = (Button) findViewById(R.id.forget_code2_next_button);
		resendButton = (Button) findViewById(R.id.forget_code2_resend_button);
	}

	@Override
	protected void initView() {
		codeInput.setOnFocusChangeListener(new ForgetCode2FocusListener(this));
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		resendButton.setOnClickListener(this);

		// The launching intent must carry extras with "phone"; the value is read once and reused
		// by the hint and by the next step.
		phone = this.getIntent().getExtras()
					.getString("phone");
		hintText.setText("" + phone + "收到的短信验证码");
		
		// 60000 ms in total with a 1000 ms tick gives sixty ticks; the button text is cleared
		// before the timer starts.
		countDownTimer = new ForgetCode2CountdownTimer(this, 60000, 1000);
		resendButton.setText("");
		countDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops the timer from ticking against this screen's button after it is
		// gone.
		countDownTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_code2_back_button:
			finish();
			break;
		case R.id.forget_code2_resend_button:
			DisPlay("");
			doAsync(new ForgetCode2CodeTask(this), new ForgetCode2CodeCallback(this), 
					new ForgetCode2ErrorCallback(this), true, getString(R.string.process_data_submit));
			break;
		case R.id.forget_code2_next_button:
			intent = new Intent(this, ForgetCode3Activity.class);
			Bundle bundle = new Bundle();
			bundle.putString("phone", phone);
			
			// An empty code shows a message and keeps the user here; otherwise the phone and code
			// travel in one bundle.
			code = codeInput.getText().toString();
			if (code.isEmpty()) {
				DisPlay("");
				return;
			} else {
				bundle.putString("code", code);
				intent.putExtras(bundle);
				startActivity(intent);
				// Finishing removes this screen, so Back from the next step does not return to
				// code entry.
				finish();
			}
			break;
		default:
			break;
		}
	}
	
}
