/*
 * Final password-reset step: the phone and code come from the launching intent in initView. submit
 * checks the new password and its confirmation locally, stores the password in a field, and only
 * then builds SetPasswordTask and runs it with a progress message. The phone, code and password
 * fields are package-visible state, filled in before the task is created.
 */
package com.bramezo.pwg.ui.person;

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

public class ForgetCode3Activity extends BaseActivity implements OnClickListener {
	static final String TAG = ForgetCode3Activity.class.getSimpleName();

	private ImageButton backButton;
	private Button submitButton;
	private EditText passwordInput;
	private EditText confirmInput;
	
	String phone;
	String code;
	String password;
	AppCookieStore manager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* 隐藏标题 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_forget_password_code3);
		final BaseApplication app = (BaseApplication) getApplicationContext();
		manager = app.getCookieStore();

		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		passwordInput = (EditText) findViewById(R.id.forget_code3_new_password_input);
		backButton = (ImageButton) findViewById(R.id.forget_code3_back_button);
		confirmInput = (EditText) findViewById(R.id.forget_code3_new_password_confirm_input);
		submitButton = (Button) findViewById(R.id.forget_code3_submit_button);
	}

	@Override
	protected void initView() {
		passwordInput.setOnFocusChangeListener(new ForgetCode3FocusListener(this));
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// The intent must carry extras; both values are kept as given, and either may be null if
		// the previous step left it out.
		Bundle bundle = this.getIntent().getExtras();
		phone = bundle.getString("phone");
		code = bundle.getString("code");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_code3_back_button:
			finish();
			break;
		case R.id.forget_code3_submit_button:
			submit();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 提交重设密码请求
	 */
	private void submit() {
		// The password is not trimmed, so spaces count toward its length. The checks run in order
		// and the first failure shows its message and stops; for example, "abc12" has length 5 and
		// is rejected even when the confirmation matches.
		password = passwordInput.getText().toString();
		if (password.isEmpty()) {
			DisPlay("登陆密码不能为空！");
			return;
		} else if (password.length() < 6) {
			DisPlay("密码长度应保持在6-20位之间！");
			return;
		} else if (!password.equals(confirmInput.getText().toString())) {
			DisPlay("两次输入的新密码不一致！");
			return;
		}
		// The password field was set above, before this task is built.
		SetPasswordTask task = new SetPasswordTask(this);
		SetPasswordCallback callback = new SetPasswordCallback(this);
		ForgetCode3ErrorCallback errorCallback = new ForgetCode3ErrorCallback(this);
		doAsync(task, callback, errorCallback, true, getResources().getString(R.string.process_reset_password));
	}
}
