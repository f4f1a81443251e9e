package com.bramezo.pwg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bramezo.pwg.AppTestBase;
import com.bramezo.pwg.R;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Ad;
import com.bramezo.pwg.entity.City;
import com.bramezo.pwg.ui.mall.ActivityResultActivity;
import com.bramezo.pwg.ui.mall.GoodsDetailActivity;
import com.bramezo.pwg.ui.mall.GoodsListActivity;
import com.bramezo.pwg.ui.mall.MyPointsActivity;
import com.bramezo.pwg.ui.person.LoginActivity;
import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class HomeJobsTest extends AppTestBase {

	private static String started(Intent intent) {
		return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
	}

	/** The home screen as HomeActivity hosts it, with its feed loaded and the interstitial it opened. */
	private static IndexActivity home() {
		HomeActivity tabs = launch(HomeActivity.class, new Intent());
		IndexActivity index = launch(IndexActivity.class, currentTab(tabs));
		assertEquals(IntegralActivity.class.getName(), started(waitForStarted(index)));
		waitFor(() -> index.ads != null && index.adList != null);
		return index;
	}

	/** Ads the home list shows (the list has the banner header). */
	private static int listCount(IndexActivity index) {
		ListAdapter adapter = ((ListView) index.listView.getRefreshableView()).getAdapter();
		return adapter instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
	}

	private static ListAdapter listAdapter(IndexActivity index) {
		return ((HeaderViewListAdapter) ((ListView) index.listView.getRefreshableView()).getAdapter()).getWrappedAdapter();
	}

	/** The radio tabs switch the hosted screens, Back goes to the phone's home, Category is a tab. */
	@Test
	public void homeTabs() {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		assertEquals(IndexActivity.class.getName(), started(currentTab(home)));
		int[] tabs = { R.id.main_tabs_info, R.id.main_tabs_cart, R.id.main_tabs_personal, R.id.main_tabs_home };
		Class<?>[] screens = { NewsActivity.class, CartActivity.class, PersonalActivity.class, IndexActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			click(home, tabs[i]);
			assertEquals(screens[i].getName(), started(currentTab(home)));
		}
		click(home, R.id.main_tabs_info);
		NewsActivity news = launch(NewsActivity.class, currentTab(home));
		assertFalse(news.isFinishing());

		home.getTabHost().setCurrentTabByTag("CATEGORY_ACTIVITY");
		CategoryActivity category = launch(CategoryActivity.class, currentTab(home));
		assertFalse(category.isFinishing());

		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent back = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, back.getAction());
		assertTrue(back.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(home.isFinishing());
	}

	/** The points interstitial counts down 5 s and closes; skip closes it; scan asks for login first. */
	@Test
	public void pointsInterstitial() {
		IntegralActivity page = launch(IntegralActivity.class, new Intent());
		assertEquals("4", text(page, R.id.tv_countdown));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals("2", text(page, R.id.tv_countdown));
		click(page, R.id.ib_icon_position);
		assertEquals(LoginActivity.class.getName(), started(shadowOf(page).getNextStartedActivity()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(page.isFinishing());

		login();
		IntegralActivity again = launch(IntegralActivity.class, new Intent());
		click(again, R.id.ib_icon_position);
		assertEquals(CaptureActivity.class.getName(), started(shadowOf(again).getNextStartedActivity()));
		click(again, R.id.iv_enter_app);
		assertTrue(again.isFinishing());
	}

	/** The home feed shows the banners and the ad list of ad/index; a pull reloads them. */
	@Test
	public void homeFeed() {
		IndexActivity index = home();
		assertEquals(3, index.adList.size());
		assertEquals("gcategory", index.adList.get(0).getType());
		assertEquals(View.VISIBLE, index.headerView.getVisibility());
		assertTrue(index.gallery.getAdapter().getCount() >= 3);
		assertEquals(3, listCount(index));
		assertEquals("4", index.ads.get(0).getData());

		ListAdapter before = listAdapter(index);
		pull(index);
		waitFor(() -> listAdapter(index) != before);
		assertEquals(3, listCount(index));
	}

	/**
	 * Pulls the home list down, as its pull-to-refresh listener hears it: a finger's drag in the
	 * host can land on the banner gallery, whose fling never ends while the host's clock stands still.
	 */
	private static void pull(IndexActivity index) {
		new IndexRefreshListener(index).onRefresh(index.listView);
	}

	/** A url ad opens the browser, a gcategory ad the goods list, a goods ad the goods detail. */
	@Test
	public void openAdOrBanner() {
		IndexActivity index = home();
		index.gallery.performItemClick(null, 2, 2);
		waitFor(() -> true);
		Intent browser = shadowOf(index).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://127.0.0.1:8765/html/promo.html", browser.getDataString());

		index.gallery.performItemClick(null, 3, 3);
		waitFor(() -> true);
		Intent list = shadowOf(index).getNextStartedActivity();
		assertEquals(GoodsListActivity.class.getName(), started(list));
		assertEquals("1", ((Ad) list.getSerializableExtra("ad")).getData());

		ListAdapter ads = listAdapter(index);
		ads.getView(0, null, index.listView).findViewById(R.id.image_photo).performClick();
		waitFor(() -> true);
		Intent goods = shadowOf(index).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), started(goods));
		assertEquals("4", goods.getStringExtra("goodsId"));
	}

	/** The city list answers the picked city or "全国"; the home feed reloads for that region. */
	@Test
	public void cityList() {
		IndexActivity index = home();
		assertEquals(3, listCount(index));
		List<City> cities = new ArrayList<>();
		cities.add(new City("3", "广州市", "G"));
		cities.add(new City("4", "深圳市", "S"));
		index.cities = cities;

		for (int pick = 0; pick < 2; pick++) {
			click(index, R.id.title_text);
			Intent open = shadowOf(index).getNextStartedActivity();
			assertEquals(CityListActivity.class.getName(), started(open));
			CityListActivity list = launch(CityListActivity.class, open);
			ListView rows = list.findViewById(R.id.city_listview);
			assertEquals(2, rows.getAdapter().getCount());
			if (pick == 0) {
				rows.performItemClick(null, 0, 0);
			} else {
				click(list, R.id.all_city_layout);
			}
			assertTrue(list.isFinishing());
			ListAdapter before = listAdapter(index);
			shadowOf(index).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
			waitFor(() -> listAdapter(index) != before);
			assertEquals(pick == 0 ? "广州市" : "全国", text(index, R.id.title_text));
			assertEquals(pick == 0 ? 2 : 3, listCount(index));
		}
	}

	/** Home start and About's version button offer the newer version of upgrade/android. */
	@Test
	public void upgradePrompt() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
		IndexActivity index = home();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现最新版本,是否立即更新?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(index).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:8765/download/pwg.apk", download.getDataString());

		AboutActivity about = launch(AboutActivity.class, new Intent());
		assertEquals("0.9", text(about, R.id.version_text));
		click(about, R.id.version_button);
		// The check's progress dialog is an AlertDialog too: wait for the one after it.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(second).getTitle().toString());
		second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(second.isShowing());
	}

	/** The home scan button opens the scanner; the scan result shows points, opens MyPoints and the trace result. */
	@Test
	public void scan() {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		click(home, R.id.scan_button);
		assertEquals(CaptureActivity.class.getName(), started(shadowOf(home).getNextStartedActivity()));

		Intent scanned = new Intent().putExtra("integral", 10).putExtra("gototrance", 1).putExtra("gmcode", "3");
		ActivityResultActivity result = launch(ActivityResultActivity.class, scanned);
		assertEquals("10", text(result, R.id.tv_getpoint));
		click(result, R.id.bt_pointfriend);
		assertEquals(MyPointsActivity.class.getName(), started(shadowOf(result).getNextStartedActivity()));

		click(result, R.id.tv_see_result);
		Intent trace = waitForStarted(result);
		assertEquals(ResultActivity.class.getName(), started(trace));
		assertEquals(2, trace.getIntExtra("id", 0));
		assertTrue(trace.getStringExtra("value").contains("轻便跑步鞋"));
		assertTrue(result.isFinishing());
		ResultActivity shown = launch(ResultActivity.class, trace);
		assertEquals("扫描结果", text(shown, R.id.titleTV));
		assertEquals(View.VISIBLE, shown.findViewById(R.id.webview_content_result).getVisibility());
	}

	/** A home start on a new version stores region/full in the prefs; the same version fetches nothing. */
	@Test
	public void regionCache() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
		assertEquals(-1, prefs.getInt(AppConstants.VERSION_CODE_KEY, -1));
		home();
		waitFor(() -> prefs.contains(AppConstants.DATA_KEY));
		assertEquals(1, prefs.getInt(AppConstants.VERSION_CODE_KEY, -1));
		String cached = new String(Base64.decode(prefs.getString(AppConstants.DATA_KEY, ""), Base64.NO_WRAP), "UTF-8");
		assertTrue(cached.contains("广州市"));
	}

	/** Each ad row shows its title under its image. */
	@Test
	public void adRowsShowTheirTitles() {
		IndexActivity index = home();
		View row = listAdapter(index).getView(0, null, index.listView);
		assertEquals("夏季纯棉T恤", ((TextView) row.findViewById(R.id.photo_title)).getText().toString());
	}
}
