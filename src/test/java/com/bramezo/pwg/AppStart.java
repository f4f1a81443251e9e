package com.bramezo.pwg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.bramezo.pwg.adapter.AdBannerAdapter;
import com.bramezo.pwg.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: the stand-in server up, the manifest's launcher activity run with the
 * manifest's application class, the splash delay run, the first-run pages swiped past, and the
 * screen reached printed and drawn to target/screen.png. Run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start();
		try {
			Activity home = run();
			System.out.println("Screen reached: " + home.getClass().getName());
			View root = home.getWindow().getDecorView();
			Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(picture);
			root.draw(canvas);
			if (home instanceof TabActivity) {
				// Robolectric's TabHost keeps each tab's intent and starts no activity: the host
				// starts the current tab's screen itself and shows it in the tab content.
				Intent tab = AppTestBase.currentTab((TabActivity) home);
				Activity screen = start(tab);
				settle();
				View content = home.findViewById(android.R.id.tabcontent);
				View tabRoot = screen.getWindow().getDecorView();
				tabRoot.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(content.getHeight(), View.MeasureSpec.EXACTLY));
				tabRoot.layout(0, 0, content.getWidth(), content.getHeight());
				int[] at = new int[2];
				content.getLocationInWindow(at);
				canvas.translate(at[0], at[1]);
				tabRoot.draw(canvas);
				System.out.println("Tab shown: " + screen.getClass().getName());
				print(tabRoot, "  ");
			}
			print(root, "  ");
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Picture: target/screen.png");
		} finally {
			server.stop();
		}
	}

	/** Follows the app from its launcher activity to the first screen that starts nothing more. */
	public static Activity run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = start(intent);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			activity = start(intent);
			ViewPager pages = findPager(activity.getWindow().getDecorView());
			if (pages != null) {
				// The user swipes through the first-run pages and on past the last one.
				for (int i = 0; i <= pages.getAdapter().getCount() * 2 && !activity.isFinishing(); i++) {
					pages.beginFakeDrag();
					pages.fakeDragBy(-pages.getWidth() * 0.7f);
					pages.endFakeDrag();
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				}
			}
		}
		return activity;
	}

	/**
	 * Lets the screen's requests to the server answer. The host's clock stands still meanwhile:
	 * a fling of the banner gallery only ends as that clock moves on, so it is not moved here.
	 */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	public static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static ViewPager findPager(View view) {
		if (view instanceof ViewPager) {
			return (ViewPager) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ViewPager found = findPager(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		Adapter items = view instanceof AdapterView ? ((AdapterView<?>) view).getAdapter() : null;
		if (items instanceof HeaderViewListAdapter) {
			items = ((HeaderViewListAdapter) items).getWrappedAdapter();
		}
		if (items != null) {
			// The banner gallery turns round without end: its own adapter counts the ads.
			int count = items instanceof AdBannerAdapter ? ((AdBannerAdapter) items).getAdCount() : items.getCount();
			System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + ": " + count + " items shown");
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent);
			}
		}
	}
}
