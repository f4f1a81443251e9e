package com.bramezo.pwg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.User;
import com.bramezo.pwg.server.StubServer;
import com.bramezo.pwg.ui.person.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Starts the stand-in server for each test and waits for the app's background requests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/** The user seeded in the server's data.json. */
	public static final String PHONE = "13800000000";
	public static final String PASSWORD = "123456";

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds; the app's requests answer on real threads. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for a toast with this text. */
	public static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Starts the activity as the app does, through create, start and resume. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity that the given one started last, as its intent, waiting for it. */
	public static Intent waitForStarted(Activity from) {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Logs the seeded user in through the app's login screen, which keeps the session cookie. */
	public static void login() {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.login_username_input)).setText(PHONE);
		((EditText) login.findViewById(R.id.login_password_input)).setText(PASSWORD);
		click(login, R.id.login_login_button);
		waitFor(login::isFinishing);
		// The login screen then loads the profile, which stores the user's id.
		waitFor(() -> !RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.PREFS_NAME, 0)
				.getString(User.USER_ID, "").isEmpty());
	}

	/** The intent of the tab that a TabActivity shows: Robolectric's TabHost keeps it and starts nothing. */
	public static Intent currentTab(TabActivity home) {
		TabHost.TabSpec spec = shadowOf(home.getTabHost()).getCurrentTabSpec();
		return ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
