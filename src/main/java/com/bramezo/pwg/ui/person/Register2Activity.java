/*
 * Second step of a phone flow titled 忘记密码 (forgot password). It shows the phone number passed in,
 * runs a countdown started at creation, and can resend the code asynchronously. The phone and the
 * entered code are forwarded to Register3Activity. A successful result from that step, with
 * request code 18, is passed up and this screen closes, so both steps leave together.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

public class Register2Activity extends BaseActivity implements View.OnClickListener{
	protected static final String TAG = Register2Activity.class.getSimpleName();
	TextView titleView;
	private Intent intent;
	private EditText codeEdit;
	private ImageButton backButton;
	private Button nextButton;
	private TextView hintView;
	String phone;
	private String code;
	Button resendButton;
	CodeCountDownTimer timer;
	AppCookieStore member;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 18 matches startActivityForResult below. Only RESULT_OK is relayed, so backing out of
		// Register3Activity leaves this screen open.
		if(resultCode==RESULT_OK && requestCode==18){
			setResult(RESULT_OK);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register2);
		// The application context must be a BaseApplication, or this cast throws
		// ClassCastException.
		member = ((BaseApplication)getApplicationContext()).getCookieStore();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		codeEdit = (EditText) findViewById(R.id.code);
		backButton = (ImageButton) findViewById(R.id.back_button);
		hintView = (TextView) findViewById(R.id.register2_hint);
		nextButton = (Button) findViewById(R.id.next_button);
		resendButton = (Button)findViewById(R.id.resend_button);
		titleView = (TextView)findViewById(R.id.top_title);
		
	}

	@Override
	protected void initView() {
		titleView.setText("忘记密码");
		codeEdit.setOnFocusChangeListener(new Register2HintFocusListener(this));
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		resendButton.setOnClickListener(this);
		
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras with "phone"; null extras would throw a
		// NullPointerException here.
		phone = bundle.getString("phone");
		hintView.setText("请输入手机"+phone+"收到的短信验证码");
		// 60 second countdown before the code can be requested again
		timer = new CodeCountDownTimer(Register2Activity.this, 1000*60, 1000);
		resendButton.setText("重新获取");
		timer.start();
	}

	@Override
	protected void onDestroy() {
		// timer is created in initView during onCreate, so it is set by the time onDestroy runs
		// after a normal start.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back_button:
				finish();
				break;
			case R.id.resend_button:
				// Resending goes through doAsync with a task, a result callback and an error
				// callback, each built with this activity.
				doAsync(new Register2SendCodeTask(this), 
						new Register2SendCodeCallback(this), 
						new Register2ErrorCallback(this), 
						true, getString(R.string.alert_loading_data));
				break;
			case R.id.next_button:
				intent = new Intent(Register2Activity.this, Register3Activity.class);
				Bundle bundle = new Bundle();
				bundle.putString("phone", phone);
				code = codeEdit.getText().toString();
				// Only an empty code is rejected. Any other text is passed on unchecked, e.g. "12"
				// still opens Register3Activity.
				if(code.isEmpty()){
					DisPlay("请输入验证码！");
				}else{
					bundle.putString("code", code);
					intent.putExtras(bundle);
					startActivityForResult(intent, 18);
				}
				break;
		}
	}
}
