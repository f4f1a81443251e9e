/*
 * First step of password recovery: it reads the typed phone number, checks it with PhoneUtils, and
 * if valid starts ForgetCodeCodeTask with a progress message. What follows a successful request is
 * up to ForgetCodeCallback.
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

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.PhoneUtils;

public class ForgetCodeActivity extends BaseActivity implements OnClickListener {
	
	private ImageButton backButton;
	private Button nextButton;
	private EditText phoneInput;
	/**
	 * Recomputed on every tap of the next button, so it always reflects the current input.
	 */
	private boolean phoneValid = false;
	
	String phone;
	Intent intent;
	AppCookieStore manager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* 隐藏标题 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_forget_password_code);
		final BaseApplication app = (BaseApplication) getApplicationContext();
		manager = app.getCookieStore();

		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		phoneInput = (EditText) findViewById(R.id.forget_code_phone_input);
		backButton = (ImageButton) findViewById(R.id.forget_code_back_button);
		nextButton = (Button) findViewById(R.id.forget_code_next_button);
	}

	@Override
	protected void initView() {
		phoneInput.setOnFocusChangeListener(new ForgetCodeFocusListener(this));
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_code_back_button:
			finish();
			break;
		case R.id.forget_code_next_button:
			// The number is taken untrimmed and stored in the field before the task is built.
			phone = phoneInput.getText().toString();
			phoneValid = PhoneUtils.isValidPhone(phone);
			if (!phoneValid) {
				DisPlay("您输入的手机号不合法");
				return;
			}
			ForgetCodeCodeTask task = new ForgetCodeCodeTask(this);
	        ForgetCodeCallback callback = new ForgetCodeCallback(this);
	        ForgetCodeErrorCallback errorCallback = new ForgetCodeErrorCallback(this);
	        doAsync(task, callback, errorCallback, true, getString(R.string.process_data_submit));
			break;
		default:
			break;
		}
	}

}
