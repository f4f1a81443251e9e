/*
 * Changes the password from three inputs: old, new and confirmation. Back and save clicks go
 * through onClick, and each field has its own focus listener. submitPassword validates the inputs,
 * then sends one async request with all three values.
 */
package com.bramezo.pwg.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

/**
 * 密码修改
 */
public class ChangePasswordActivity extends BaseActivity implements
		View.OnClickListener {
	protected static final String TAG = ChangePasswordActivity.class.getSimpleName();
	private ImageButton backButton;

	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private Button saveButton;
	AppCookieStore appState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		appState = ((BaseApplication) getApplicationContext()).getCookieStore();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {

		backButton = (ImageButton) findViewById(R.id.back_password_ibtn);

		oldPasswordInput = (EditText) findViewById(R.id.old_password_et);
		newPasswordInput = (EditText) findViewById(R.id.new_password_et);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_et);

		// The save button uses the view id save_new_nickname_ibtn, and onClick matches on that
		// same id.
		saveButton = (Button) findViewById(R.id.save_new_nickname_ibtn);

	}

	@Override
	protected void initView() {
		oldPasswordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
		newPasswordInput.setOnFocusChangeListener(new NewPasswordFocusListener(this));
		confirmPasswordInput.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this));
		
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_password_ibtn:
			finish();
			break;
		case R.id.save_new_nickname_ibtn:
			submitPassword();
			break;
		default:
			break;
		}
	}

	private void submitPassword() {
		String strOldPassword = oldPasswordInput.getText().toString();
		// Checks run in order and stop at the first failure: empty old password, empty new
		// password, empty confirmation, then length, then match.
		if (strOldPassword.isEmpty()) {
			DisPlay("原密码不能为空！");
			return;
		} 

		String strNewPassword = newPasswordInput.getText().toString();
		if (strNewPassword.isEmpty()) {
			DisPlay("新密码不能为空！");
			return;
		} 
		
		String strRepassword = confirmPasswordInput.getText().toString();
		if (strRepassword.isEmpty()) {
			DisPlay("确认密码不能为空！");
			return;
		} 
		// A new password shorter than 6 characters, for example 5, is rejected. The confirmation's
		// length needs no separate check, because it must equal the new password next.
		if (strNewPassword.length() < 6) {
			DisPlay("密码长度应保持在6-20位之间！");
			return;
		}
		
		// equals is exact and case-sensitive, so trailing spaces count as a difference.
		if (!strNewPassword.equals(strRepassword)){
			DisPlay("两次输入的新密码不一致！");
			return;
		}

		String strFlag = getResources().getString(R.string.txt_processing);
		// The confirmation is sent too, even though it already equals the new password.
		doAsync(new ChangePasswordTask(ChangePasswordActivity.this, strOldPassword, strNewPassword, strRepassword),
				new ChangePasswordResultCallback(this),
				new ChangePasswordErrorCallback(this), true, strFlag);
	}
}
