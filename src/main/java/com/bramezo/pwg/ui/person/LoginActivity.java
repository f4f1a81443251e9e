/*
 * Signs the user in with a username and password or through QQ, and links to registration and
 * password recovery. Password login checks the trimmed inputs, then runs LoginTask with a progress
 * message. QQ login creates the static Tencent instance and hands loginListener to it;
 * saveLoginToken and showUserInfo read from that shared instance. loadUserInfo and thirdPartyLogin
 * are package-visible and start follow-up requests. onActivityResult first forwards every result
 * to the Tencent SDK, then closes this screen with RESULT_OK when registration (request 18)
 * succeeds.
 */
package com.bramezo.pwg.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements OnClickListener {
	static final String TAG = LoginActivity.class.getSimpleName();
	
	/** QQ 登录 SDK 实例 */
	public static com.tencent.tauth.Tencent tencent;
	
	private TextView forgetLink;
	private EditText usernameInput;
	private EditText passwordInput;
	private Button loginButton;
	private TextView registerLink;
	private ImageButton backButton;
	private Intent intent;
	String username;
	String password;
	
	/**
	 * Taken from the "appendAction" extra, with 0 as the default; the value 273 makes the screen
	 * also read a "goodsId" extra.
	 */
	int action = 0;
	String goodsId = null;
	
	private ImageButton otherLoginButton;
	private ImageButton qqLoginButton;
	
	private Context context;
	
	AppCookieStore manager;
	private com.tencent.connect.UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		final BaseApplication app = (BaseApplication) getApplicationContext();
		manager = app.getCookieStore();
		context = this;
		
		// Must be read before findViewById, which checks it.
		action = this.getIntent().getIntExtra("appendAction", 0);

		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		usernameInput = (EditText) findViewById(R.id.login_username_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		forgetLink = (TextView) findViewById(R.id.login_forget_password_link);
		loginButton = (Button) findViewById(R.id.login_login_button);
		registerLink = (TextView) findViewById(R.id.login_register_link);
		backButton = (ImageButton) findViewById(R.id.login_back_button);

		otherLoginButton = (ImageButton) findViewById(R.id.login_other_login_button);
		qqLoginButton = (ImageButton) findViewById(R.id.login_other_login_qq_button);

		if (action == 273) {
			goodsId = getIntent().getStringExtra("goodsId");
		}
	}

	@Override
	protected void initView() {
		usernameInput.setOnFocusChangeListener(new LoginFocusListener(this));
		passwordInput.setOnFocusChangeListener(new LoginHintFocusListener(this));
		registerLink.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		otherLoginButton.setOnClickListener(this);
		qqLoginButton.setOnClickListener(this);
		forgetLink.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_back_button:
			finish();
			break;
		case R.id.login_register_link:
			intent = new Intent(this, Register1Activity.class);
			// Registration uses request code 18 and recovery uses 17; only 18 gets its own
			// handling in onActivityResult.
			startActivityForResult(intent, 18);
			break;
		case R.id.login_login_button:
			login();
			break;
		case R.id.login_forget_password_link:
			intent = new Intent(this, ForgetCodeActivity.class);
			startActivityForResult(intent, 17);
			break;
		case R.id.login_other_login_qq_button:
			qqLogin();
			break;
		default:
			break;
		}
	}

	private void login() {
		// Both values are trimmed, so input made only of spaces counts as empty.
		username = usernameInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();
		if (username.equals("")) {
			DisplayToast("用户名不能为空!");
			return;
		} else if (password.equals("")) {
			DisplayToast("密码不能为空!");
			return;
		} else {
			LoginTask task = new LoginTask(this);
			LoginResultCallback callback = new LoginResultCallback(this);
			PasswordLoginErrorCallback errorCallback = new PasswordLoginErrorCallback(this);
			// The trimmed credentials sit in the username and password fields before the task is
			// created.
			doAsync(task, callback, errorCallback, true, getResources().getString(R.string.process_login));
		}
	}

	/**
	 * 加载用户信息
	 */
	final void loadUserInfo() {
		ProfileTask task = new ProfileTask(this);
		ProfileCallback callback = new ProfileCallback(this);
		ProfileErrorCallback errorCallback = new ProfileErrorCallback(this);
		doAsync(task, callback, errorCallback, false, null);
	}
	
	final void thirdPartyLogin(String nickname, String platform, String udid, String portrait) {
		// All four values go unchanged to PlatformLoginTask, and the request runs with the same
		// login progress message as password login.
		PlatformLoginTask task = new PlatformLoginTask(this, nickname, platform, udid, portrait);
		PlatformLoginCallback callback = new PlatformLoginCallback(this);
		PlatformLoginErrorCallback errorCallback = new PlatformLoginErrorCallback(this);
		doAsync(task, callback, errorCallback, true, getResources().getString(
				R.string.process_login));
	}
	
	void qqLogin() {

		tencent = com.tencent.tauth.Tencent.createInstance("",
				getApplicationContext());
		// If a session is already valid, it is logged out first, so every tap goes through a fresh
		// QQ authorization; each branch logs the elapsed realtime.
		if (!tencent.isSessionValid()) {
			tencent.login(this, "all",
					loginListener);
			Log.i(TAG, "FirstLaunch_SDK1:" + SystemClock.elapsedRealtime());
		} else {
			tencent.logout(this);
			tencent.login(this, "all",
					loginListener);
			Log.i(TAG, "FirstLaunch_SDK2:" + SystemClock.elapsedRealtime());
		}
	}

	/**
	 * Created with the activity and reused for every QQ login attempt.
	 */
	com.tencent.tauth.IUiListener loginListener = new QqLoginSuccessListener(this);
	
	/**
	 * Sets the token and open id only when all three values are non-empty. An exception from any
	 * step, including a missing key or tencent still being null, is caught and ignored, and the
	 * SDK keeps its previous token.
	 */
	public static void saveLoginToken(JSONObject o) {
		try {
			String accessToken = o.getString("access_token");
			String expiresIn = o.getString("expires_in");
			String openID = o.getString("openid");
			if (!TextUtils.isEmpty(accessToken) 
					&& !TextUtils.isEmpty(expiresIn) 
					&& !TextUtils.isEmpty(openID)) {
				tencent.setAccessToken(accessToken, expiresIn);
				tencent.setOpenId(openID);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Does nothing unless a valid session exists; otherwise it builds UserInfo from the current QQ
	 * token and requests the profile with a new QqAuthListener.
	 */
	final void showUserInfo() {
		if (tencent != null && tencent.isSessionValid()) {
			QqAuthListener authListener = new QqAuthListener(this);

			userInfo = new com.tencent.connect.UserInfo(this,
					tencent.getQQToken());
			userInfo.getUserInfo(authListener);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (tencent != null) {
			// Forwarded before any other handling so the Tencent SDK can deliver its login result.
			tencent.onActivityResult(requestCode, resultCode, data);
		}
		if (resultCode == RESULT_OK) {
			if (18 == requestCode) {
				// A successful registration closes login too, passing RESULT_OK on to whatever
				// started this screen.
				setResult(RESULT_OK);
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
