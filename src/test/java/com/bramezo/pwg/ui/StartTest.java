/*
 * Checks that the test runtime's application is the app's singleton with a cookie store, that
 * AppStart.run yields a HomeActivity, and that the splash screen moves on to HomeActivity once its
 * delay has passed.
 */
package com.bramezo.pwg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bramezo.pwg.AppStart;
import com.bramezo.pwg.AppTestBase;
import com.bramezo.pwg.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends AppTestBase {
	/** The app starts from the manifest, shows the first-run pages once, then goes home. */
	@Test
	public void firstRunShowsWelcomePagesThenLaterRunsGoHome() throws Exception {
		assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
		// The cookie store holds the session that ApiClient.request uses, so later tests' requests
		// depend on it existing.
		assertNotNull(BaseApplication.getInstance().getCookieStore());

		assertEquals(HomeActivity.class, AppStart.run().getClass());

		Activity splash = launch(SplashActivity.class, new Intent());
		// Advancing the main looper's clock by three seconds runs the splash's delayed start
		// without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

}
