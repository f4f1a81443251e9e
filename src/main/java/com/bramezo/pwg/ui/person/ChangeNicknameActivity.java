/*
 * Lets the user enter and submit a new nickname. The activity is its own click listener for back
 * and save. submitNickname rejects empty input before sending an async request whose result
 * callback also receives the new nickname.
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
 * 修改昵称
 */
public class ChangeNicknameActivity extends BaseActivity implements
		View.OnClickListener {
	protected static final String TAG = ChangeNicknameActivity.class.getSimpleName();
	private ImageButton backButton;
	private EditText nicknameInput;
	private Button saveButton;
	AppCookieStore appState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_nickname);
		appState = ((BaseApplication) getApplicationContext()).getCookieStore();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {

		backButton = (ImageButton) findViewById(R.id.back_nickname_ibtn);
		nicknameInput = (EditText) findViewById(R.id.new_nickname_et);
		saveButton = (Button) findViewById(R.id.save_new_nickname_ibtn);

	}

	@Override
	protected void initView() {
		// Focus changes go to NicknameFocusListener, separately from the click handling below.
		nicknameInput.setOnFocusChangeListener(new NicknameFocusListener(this));
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this handler and are told apart by view id.
		switch (v.getId()) {
		case R.id.back_nickname_ibtn:
			finish();
			break;
		case R.id.save_new_nickname_ibtn:
			submitNickname();
			break;
		default:
			break;
		}
	}

	private void submitNickname() {
		String strNewNickname = nicknameInput.getText().toString();
		// Only emptiness is checked, so whitespace-only text is sent as it is.
		if (strNewNickname.isEmpty()) {
			DisPlay("新昵称不能为空！");
			return;
		}

		// The processing text comes from resources and is passed along with true.
		String strFlag = getResources().getString(R.string.txt_processing);
		doAsync(new ChangeNicknameTask(ChangeNicknameActivity.this, strNewNickname),
				new ChangeNicknameResultCallback(this, strNewNickname),
				new ChangeNicknameErrorCallback(this), true, strFlag);
	}
}
