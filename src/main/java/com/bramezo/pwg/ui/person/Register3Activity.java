/*
 * Final step of the phone flow. It reads phone and code from the launching intent, takes a new
 * password, checks it locally and then runs the asynchronous register request. The back button
 * reopens Register2Activity with only the phone, so that screen restarts its countdown, and this
 * one closes.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

public class Register3Activity extends BaseActivity implements View.OnClickListener{
	static final String TAG = Register3Activity.class.getSimpleName();
	private Intent intent;
	private ImageButton backButton;
	private EditText passwordEdit;
	private Button saveButton;
	AppCookieStore member;
	String phone;
	String code;
	String password;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register3);
		// Requires the application object to be a BaseApplication, or the cast throws.
		member = ((BaseApplication) getApplicationContext()).getCookieStore();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		passwordEdit = (EditText) findViewById(R.id.password);
		backButton = (ImageButton) findViewById(R.id.back_button);
		saveButton = (Button) findViewById(R.id.save_button);
	}

	@Override
	protected void initView() {
		passwordEdit.setOnFocusChangeListener(new Register3HintFocusListener(this));
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// Extras must hold "phone" and "code"; Register2Activity supplies both before starting
		// this screen.
		Bundle bundle = getIntent().getExtras();
		phone = bundle.getString("phone");
		code = bundle.getString("code");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back_button:
				intent = new Intent(Register3Activity.this, Register2Activity.class);
				Bundle bundle = new Bundle();
				bundle.putString("phone", phone);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				break;
			case R.id.save_button:
				submitPassword();
				break;
		}
	}
	private void submitPassword(){
		password = passwordEdit.getText().toString();
		// Checks run in order: empty first, then fewer than 6 characters. For example, "abc12" (5
		// characters) fails and "abc123" goes on to the request.
		if(password.isEmpty()){
			DisPlay("登陆密码不能为空！");
		}else if(password.length()<6){
			DisPlay("密码长度应保持在6-20位之间！");
		}else{
			// The task and both callbacks receive only this activity; phone, code and password are
			// held in its package-private fields.
			doAsync(new RegisterPhoneTask(this), 
					new RegisterResultCallback(this),
					new Register3ErrorCallback(this), 
					true,
					getResources().getString(R.string.alert_register_data));
		}
	}
}
