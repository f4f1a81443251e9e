/*
 * Drives the account screens end to end under Robolectric against the server that ApiClient
 * reaches, checking toasts, started intents, result codes and what the server holds. Each test
 * launches activities through the base class's launch helper, types into EditTexts and clicks
 * views, then waits with waitFor, waitForToast or waitForStarted. Multi-screen flows are chained
 * by hand: the intent one screen started is passed to launch for the next, and results are handed
 * back with receiveResult. The private helpers at the end call the server directly, either with
 * the application's cookie store or with none, so assertions can tell the app's session apart from
 * a fresh one.
 */
package com.bramezo.pwg.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bramezo.pwg.AppTestBase;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.User;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.ui.PersonalActivity;
import com.bramezo.pwg.ui.mall.OrderListActivity;
import com.bramezo.pwg.util.AppInfo;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

public class AccountJobsTest extends AppTestBase {

	/** The personal centre shows the logged-out layout and gates its entries, then the profile once logged in. */
	@Test
	public void personalCentre() {
		// Launched before any login, so this instance shows the logged-out state; waitFor keeps
		// checking until the profile block is hidden.
		PersonalActivity out = launch(PersonalActivity.class, new Intent());
		waitFor(() -> out.findViewById(R.id.profile).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, out.findViewById(R.id.layout_order).getVisibility());
		assertTrue(out.findViewById(R.id.btn_login).isShown() && out.findViewById(R.id.btn_register).isShown());
		assertFalse(out.findViewById(R.id.order_pay).isShown() || out.findViewById(R.id.tv_more).isShown());
		click(out, R.id.orders);
		assertEquals("您需要先登录才能执行该操作", ShadowToast.getTextOfLatestToast());
		// When logged out, the orders entry starts LoginActivity for a result with request code 1
		// instead of the order list; the shadow holds that pending start.
		IntentForResult gate = shadowOf(out).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), gate.intent.getComponent().getClassName());
		assertEquals(1, gate.requestCode);

		// login() creates a session before the second launch, so the same activity class now shows
		// the profile, and USER_ID in its preferences is "1".
		login();
		PersonalActivity in = launch(PersonalActivity.class, new Intent());
		waitFor(() -> "小明".equals(text(in, R.id.tv_name)));
		assertEquals(View.VISIBLE, in.findViewById(R.id.btn_more).getVisibility());
		assertTrue(in.findViewById(R.id.order_pay).isShown() && in.findViewById(R.id.tv_more).isShown());
		assertFalse(in.findViewById(R.id.btn_login).isShown() || in.findViewById(R.id.btn_register).isShown());
		assertEquals("1", in.sp.getString(User.USER_ID, ""));
		click(in, R.id.orders);
		// With a session, the same click starts OrderListActivity rather than the login gate.
		assertEquals(OrderListActivity.class.getName(), waitForStarted(in).getComponent().getClassName());
	}

	/** Log in with phone and password; the session is the server's and the profile is stored. */
	@Test
	public void logIn() throws Exception {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		type(login, R.id.login_username_input, PHONE);
		type(login, R.id.login_password_input, PASSWORD);
		// On success the activity finishes with result code 200, not RESULT_OK, and USER_ID is
		// written later, hence the waitFor; profile() then asks with the app's cookie store, which
		// only works if the session cookie the server issued was kept.
		click(login, R.id.login_login_button);
		waitForToast("登陆成功！");
		assertTrue(login.isFinishing());
		assertEquals(200, shadowOf(login).getResultCode());
		waitFor(() -> "1".equals(login.sp.getString(User.USER_ID, "")));
		assertEquals("小明", profile().getString("user_name"));
	}

	/** The QQ button asks the QQ SDK, whose stand-in answers cancelled; a QQ answer logs in through member/platform. */
	@Test
	public void logInWithQq() throws Exception {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		// Pressing the QQ button here yields the cancel toast and leaves the screen open, so the
		// success path is reached by calling the listener directly below.
		click(login, R.id.login_other_login_qq_button);
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());

		// What the QQ SDK would hand the app's user-info listener after a sign-in.
		LoginActivity.tencent.setOpenId("openid-42");
		// onComplete gets a nickname and an avatar URL, with the open id set first on the static
		// tencent object; the name the server then holds is this nickname.
		new QqAuthListener(login).onComplete(new JSONObject().put("nickname", "QQ小白").put("figureurl_qq_2", "http://127.0.0.1:8765/img/avatar.png"));
		waitForToast("登陆成功！");
		assertEquals(200, shadowOf(login).getResultCode());
		assertEquals("QQ小白", profile().getString("user_name"));
	}

	/** The exit popup's confirm button logs out: logged-out layout, USER_ID cleared, session ended. */
	@Test
	public void logOut() throws Exception {
		login();
		PersonalActivity personal = launch(PersonalActivity.class, new Intent());
		waitFor(() -> "小明".equals(text(personal, R.id.tv_name)));
		click(personal, R.id.btn_more);
		// The more button shows a PopupWindow; the application shadow returns the latest one so
		// its exit button can be clicked.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.btn_exit).performClick();
		waitFor(() -> !popup.isShowing());
		assertEquals(View.VISIBLE, personal.findViewById(R.id.layout_order).getVisibility());
		assertEquals(View.GONE, personal.findViewById(R.id.profile).getVisibility());
		// Logout writes an empty string to USER_ID instead of removing it; a removed key would
		// return the null default and fail this check.
		assertEquals("", personal.sp.getString(User.USER_ID, null));
		// Code "401" with the app's cookie store shows the server session ended too, not just the
		// local state.
		assertEquals("401", api("member/getprofile", "[]").getString("code"));
	}

	/** Register by phone: code sent, SMS code entered, password saved; registered and logged in. */
	@Test
	public void registerByPhone() throws Exception {
		String phone = "13712345678";
		Register1Activity step1 = launch(Register1Activity.class, new Intent());
		type(step1, R.id.forget_code_phone_input, phone);
		click(step1, R.id.forget_code_next_button);
		Intent to2 = waitForStarted(step1);
		Register2Activity step2 = launch(Register2Activity.class, to2);
		assertEquals("请输入手机" + phone + "收到的短信验证码", text(step2, R.id.register2_hint));
		// server.lastCode reads the SMS code the test server recorded for this number, so the real
		// code is entered.
		type(step2, R.id.code, server.lastCode(phone));
		click(step2, R.id.next_button);
		Intent to3 = waitForStarted(step2);
		Register3Activity step3 = launch(Register3Activity.class, to3);
		type(step3, R.id.password, "abc123");
		click(step3, R.id.save_button);
		waitForToast("注册并登陆成功！");
		assertEquals(Activity.RESULT_OK, shadowOf(step3).getResultCode());
		// No real back stack exists, so step3's RESULT_OK is handed to step2 and step2's to step1
		// by hand; that is what makes the earlier screens finish.
		shadowOf(step2).receiveResult(to3, Activity.RESULT_OK, null);
		shadowOf(step1).receiveResult(to2, Activity.RESULT_OK, null);
		assertTrue(step2.isFinishing() && step1.isFinishing());
		assertEquals(phone, profile().getString("phone_mob"));
	}

	/** Reset a forgotten password in three steps; the new password logs in. */
	@Test
	public void forgottenPassword() throws Exception {
		ForgetCodeActivity step1 = launch(ForgetCodeActivity.class, new Intent());
		type(step1, R.id.forget_code_phone_input, PHONE);
		click(step1, R.id.forget_code_next_button);
		ForgetCode2Activity step2 = launch(ForgetCode2Activity.class, waitForStarted(step1));
		// Unlike registration, the first reset step finishes as soon as it starts the second.
		assertTrue(step1.isFinishing());
		assertEquals(PHONE + "收到的短信验证码", text(step2, R.id.forget_code2_hint));
		type(step2, R.id.forget_code2_code_input, server.lastCode(PHONE));
		click(step2, R.id.forget_code2_next_button);
		ForgetCode3Activity step3 = launch(ForgetCode3Activity.class, waitForStarted(step2));
		type(step3, R.id.forget_code3_new_password_input, "newpass1");
		type(step3, R.id.forget_code3_new_password_confirm_input, "newpass1");
		click(step3, R.id.forget_code3_submit_button);
		waitForToast("密码修改成功");
		assertTrue(step3.isFinishing());
		// logIn sends no cookies, so "200" for the new password and "400" for the old one show the
		// change was made on the server.
		assertEquals("200", logIn(PHONE, "newpass1"));
		assertEquals("400", logIn(PHONE, PASSWORD));
	}

	/** The avatar in the personal centre opens personal info with the nickname and the avatar. */
	@Test
	public void personalInfo() {
		PersonalInfoActivity info = openInfo();
		assertEquals("小明", text(info, R.id.personal_item_nickname_text));
		// The avatar URL reaches personal info only as the "head" extra of the intent that opened
		// it.
		assertEquals("http://127.0.0.1:8765/img/avatar.png", info.getIntent().getStringExtra("head"));
		click(info, R.id.personal_info_back_button);
		assertTrue(info.isFinishing());
	}

	/** Change the nickname; personal info shows the one returned and the server holds it. */
	@Test
	public void changeNickname() throws Exception {
		PersonalInfoActivity info = openInfo();
		click(info, R.id.personal_info_nickname_item);
		IntentForResult open = shadowOf(info).getNextStartedActivityForResult();
		// The nickname item opens its editor for a result with request code 1.
		assertEquals(1, open.requestCode);
		ChangeNicknameActivity change = launch(ChangeNicknameActivity.class, open.intent);
		type(change, R.id.new_nickname_et, "大明");
		click(change, R.id.save_new_nickname_ibtn);
		waitForToast("昵称修改成功！");
		// The editor finishes with result code 2 and an intent carrying the new name; feeding that
		// intent back is what updates the nickname text on personal info.
		assertEquals(2, shadowOf(change).getResultCode());
		shadowOf(info).receiveResult(open.intent, 2, shadowOf(change).getResultIntent());
		assertEquals("大明", text(info, R.id.personal_item_nickname_text));
		assertEquals("大明", profile().getString("user_name"));
	}

	/** Change the password; the new one logs in. */
	@Test
	public void changePassword() throws Exception {
		PersonalInfoActivity info = openInfo();
		click(info, R.id.personal_info_password_item);
		ChangePasswordActivity change = launch(ChangePasswordActivity.class, waitForStarted(info));
		type(change, R.id.old_password_et, PASSWORD);
		type(change, R.id.new_password_et, "secret9");
		type(change, R.id.confirm_password_et, "secret9");
		// The password screen's save button has the id save_new_nickname_ibtn.
		click(change, R.id.save_new_nickname_ibtn);
		waitForToast("密码修改成功！");
		assertTrue(change.isFinishing());
		assertEquals("200", logIn(PHONE, "secret9"));
	}

	/** A new avatar from the gallery or the camera goes through crop and is uploaded as hex JPEG. */
	@Test
	public void changeAvatar() throws Exception {
		PersonalInfoActivity info = openInfo();
		// camera: the photo the camera writes goes to crop
		click(info, R.id.personal_info_avatar_item);
		// Item 0 of the chooser dialog is the camera, started with request code 2107.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(2107, camera.requestCode);
		// The camera would write to the file named by EXTRA_OUTPUT; the test creates that empty
		// file itself so the activity finds it and moves on to crop with code 2108.
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		new FileOutputStream(photo).close();
		shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(2108, shadowOf(info).getNextStartedActivityForResult().requestCode);
		// gallery: the picked picture goes to crop, the crop is uploaded
		click(info, R.id.personal_info_avatar_item);
		// Item 1 is the gallery, code 2106; the picked URI comes back as the result data and is
		// passed unchanged to the crop intent.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(2106, gallery.requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(2108, crop.requestCode);
		assertEquals(picked, crop.intent.getData());
		// A 20x20 bitmap under the "data" extra plays the crop result; the activity writes
		// myHead.png under the sdcard path and the server's portrait path then contains
		// portrait_1_, the prefix for user 1.
		Bitmap cropped = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		waitForToast("头像修改成功！");
		assertTrue(new File(AppInfo.getSdcardPath() + "/myHead.png").exists());
		assertTrue(profile().getString("portrait").contains("upload/portrait_1_"));
	}

	/** Rules: each input check of the account screens shows its message and sends nothing. */
	@Test
	public void inputChecksShowTheirMessages() throws Exception {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		// Each field is filled just far enough to reach the next check, so every assertToast sees
		// the next message in the screen's check order.
		assertToast(login, R.id.login_login_button, "用户名不能为空!");
		type(login, R.id.login_username_input, PHONE);
		assertToast(login, R.id.login_login_button, "密码不能为空!");
		type(login, R.id.login_password_input, "wrong1");
		click(login, R.id.login_login_button);
		waitForToast("登陆失败！");

		Register1Activity reg1 = launch(Register1Activity.class, new Intent());
		// A ten-digit number is refused on the click itself, before any request.
		type(reg1, R.id.forget_code_phone_input, "2380000000");
		assertToast(reg1, R.id.forget_code_next_button, "您输入的手机号不合法");
		type(reg1, R.id.forget_code_phone_input, PHONE);
		click(reg1, R.id.forget_code_next_button);
		// PHONE already has an account, so this refusal comes from the server and needs
		// waitForToast.
		waitForToast("该手机号已注册");

		Intent codeFor = new Intent().putExtra("phone", "13712345678");
		Register2Activity reg2 = launch(Register2Activity.class, codeFor);
		assertToast(reg2, R.id.next_button, "请输入验证码！");
		// Launched directly with phone and code extras, skipping the earlier steps; "000000" is
		// not the code the server sent.
		Register3Activity reg3 = launch(Register3Activity.class, new Intent(codeFor).putExtra("code", "000000"));
		assertToast(reg3, R.id.save_button, "登陆密码不能为空！");
		// Five characters, one short of the 6 to 20 range.
		type(reg3, R.id.password, "abc12");
		assertToast(reg3, R.id.save_button, "密码长度应保持在6-20位之间！");
		type(reg3, R.id.password, "abc123");
		click(reg3, R.id.save_button);
		waitForToast("注册失败！"); // wrong SMS code

		login();
		ChangePasswordActivity pw = launch(ChangePasswordActivity.class, new Intent());
		assertToast(pw, R.id.save_new_nickname_ibtn, "原密码不能为空！");
		type(pw, R.id.old_password_et, PASSWORD);
		assertToast(pw, R.id.save_new_nickname_ibtn, "新密码不能为空！");
		type(pw, R.id.new_password_et, "abc12");
		assertToast(pw, R.id.save_new_nickname_ibtn, "确认密码不能为空！");
		type(pw, R.id.confirm_password_et, "abc12");
		// With both password fields at five characters, the length check fires before the match
		// check.
		assertToast(pw, R.id.save_new_nickname_ibtn, "密码长度应保持在6-20位之间！");
		type(pw, R.id.new_password_et, "abc123");
		// New is now six characters but confirm is still "abc12", so only the mismatch remains.
		assertToast(pw, R.id.save_new_nickname_ibtn, "两次输入的新密码不一致！");
		ChangeNicknameActivity nick = launch(ChangeNicknameActivity.class, new Intent());
		assertToast(nick, R.id.save_new_nickname_ibtn, "新昵称不能为空！");
	}

	/** Rules: a request answered 401 (no session) fails and opens the login screen. */
	@Test
	public void unauthorisedRequestOpensLogin() {
		// No login() here, so the server answers 401; the app shows the failure toast and then
		// starts LoginActivity.
		ChangeNicknameActivity nick = launch(ChangeNicknameActivity.class, new Intent());
		type(nick, R.id.new_nickname_et, "大明");
		click(nick, R.id.save_new_nickname_ibtn);
		waitForToast("昵称修改失败！");
		assertEquals(LoginActivity.class.getName(), waitForStarted(nick).getComponent().getClassName());
	}

	/**
	 * Logs in, opens the personal centre, waits for the name to load, clicks the avatar and
	 * launches personal info from the intent it started, so every caller begins logged in on that
	 * screen.
	 */
	private static PersonalInfoActivity openInfo() {
		login();
		PersonalActivity personal = launch(PersonalActivity.class, new Intent());
		waitFor(() -> "小明".equals(text(personal, R.id.tv_name)));
		click(personal, R.id.tv_avatar);
		return launch(PersonalInfoActivity.class, waitForStarted(personal));
	}

	/**
	 * Sets the text directly; no key events are sent, so only what the screen reads on click
	 * matters.
	 */
	private static void type(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/**
	 * Resetting first keeps a toast from an earlier step from passing the check; it only suits
	 * checks that toast synchronously on the click, which is why server-side refusals use
	 * waitForToast.
	 */
	private static void assertToast(Activity activity, int button, String message) {
		ShadowToast.reset();
		click(activity, button);
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	/** The profile the server holds for the app's session. */
	private static JSONObject profile() throws Exception {
		JSONObject res = api("member/getprofile", "[]");
		// Asserting 200 here makes a missing session fail at this point rather than on a missing
		// JSON key.
		assertEquals("200", res.getString("code"));
		return res.getJSONObject("data").getJSONObject("profile");
	}

	/** The server's answer to a login without the app's session. */
	private static String logIn(String name, String password) throws Exception {
		String rdata = new JSONObject().put("user_name", name).put("password", password).toString();
		// No cookie store is given, so this login uses no session and leaves the app's session
		// untouched; only the code string is returned.
		return new JSONObject(ApiClient.request(params("member/login", rdata))).getString("code");
	}

	private static JSONObject api(String method, String rdata) throws Exception {
		// The application's cookie store carries the same session the app's own requests use.
		return new JSONObject(ApiClient.request(params(method, rdata), BaseApplication.getInstance().getCookieStore()));
	}

	private static java.util.List<BasicNameValuePair> params(String method, String rdata) {
		// The four form fields every request sends: method, a fixed uuid, the current time in
		// milliseconds as rtime, and rdata as a JSON string.
		return Arrays.asList(new BasicNameValuePair("method", method), new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"),
				new BasicNameValuePair("rtime", "" + System.currentTimeMillis()), new BasicNameValuePair("rdata", rdata));
	}

	/** A confirmation that differs from the new password is refused with its message. */
	@Test
	public void forgottenPasswordConfirmationMustMatch() {
		// Launched directly with phone and code extras, so the mismatch is refused on the click
		// without reaching the server.
		ForgetCode3Activity step3 = launch(ForgetCode3Activity.class, new Intent().putExtra("phone", PHONE).putExtra("code", "000000"));
		type(step3, R.id.forget_code3_new_password_input, "newpass1");
		type(step3, R.id.forget_code3_new_password_confirm_input, "newpass2");
		assertToast(step3, R.id.forget_code3_submit_button, "两次输入的新密码不一致！");
	}
}
