package com.bramezo.pwg.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.widget.ListView;

import com.bramezo.pwg.AppTestBase;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.GoodPoint;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.ui.HomeActivity;
import com.bramezo.pwg.ui.PointLaunchActivity;
import com.bramezo.pwg.ui.person.LoginActivity;
import com.bramezo.pwg.util.CrashHandler;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class PointsJobsTest extends AppTestBase {

	/** Calls the server with the app's session, as the app's tasks do. */
	static JSONObject api(String method, String rdata) throws Exception {
		// Unlike a screen's task, this reports no failure itself: the caller reads the returned
		// JSON, and rdata goes out as given, such as "[]" for a call with no parameters.
		return new JSONObject(ApiClient.request(Arrays.asList(new BasicNameValuePair("method", method),
				new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"),
				new BasicNameValuePair("rtime", "" + System.currentTimeMillis()),
				new BasicNameValuePair("rdata", rdata)), BaseApplication.getInstance().getCookieStore()));
	}

	static String balance() throws Exception {
		// Returns the balance as the server's string, so tests compare it with text such as "150".
		return api("memberintegral/getintegral", "[]").getJSONObject("data").getString("integral");
	}

	static void clickDialog(String message) {
		// Waits for a dialog with exactly this message, so a dialog still showing from an earlier
		// step is not pressed by mistake.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive click can post work to the main looper, so it is drained before the test
		// checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** My points with the mall list loaded; the cell of the given good is tapped. */
	static MyPointsActivity openMallAndTap(int index, Intent[] opened) {
		MyPointsActivity points = launch(MyPointsActivity.class, new Intent());
		// Both conditions are needed because the goods list and the balance text arrive
		// separately; three goods is the seeded count.
		waitFor(() -> points.goodPoints.size() == 3 && points.tvValue.getText().length() > 0);
		ListView list = (ListView) points.lvContent.getRefreshableView();
		// The mall shows two goods per row, so index 1 maps to row 0, right cell, and index 0 to
		// row 0, left cell; three goods make the two rows asserted in myPointsAndMall.
		points.adapter.getView(index / 2, null, list)
				.findViewById(index % 2 == 0 ? R.id.left_point_row : R.id.right_point_row).performClick();
		opened[0] = waitForStarted(points);
		return points;
	}

	/** My points shows the balance and the points mall, opens the points rules and a good. */
	@Test
	public void myPointsAndMall() {
		login();
		Intent[] opened = new Intent[1];
		MyPointsActivity points = openMallAndTap(0, opened);
		assertEquals("500", points.tvValue.getText().toString());
		assertEquals(2, points.adapter.getCount());
		assertEquals(GoodPointDetailsActivity.class.getName(), opened[0].getComponent().getClassName());
		assertEquals("定制帆布袋", ((GoodPoint) opened[0].getSerializableExtra("goodpoint")).getTitle());

		// The points-rules entry is looked up from the root view because it is not held in a
		// field.
		points.tvValue.getRootView().findViewById(R.id.layout_points_desc).performClick();
		Intent desc = waitForStarted(points);
		assertEquals(InnerWebViewActivity.class.getName(), desc.getComponent().getClassName());
		assertEquals(AppConstants.URL_POINTS_DESC, desc.getStringExtra("webUrl"));
	}

	/** Redeem a points good: details, exchange order with the default address, confirm, records. */
	@Test
	public void redeemPointsGood() throws Exception {
		login();
		Intent[] opened = new Intent[1];
		MyPointsActivity points = openMallAndTap(1, opened);
		GoodPointDetailsActivity details = launch(GoodPointDetailsActivity.class, opened[0]);
		waitFor(() -> text(details, R.id.tv_title_details).equals("陶瓷马克杯"));
		assertEquals("350", text(details, R.id.tv_cost_details));
		assertEquals("5", text(details, R.id.tv_stock_details));

		// The exchange order screen is filled with the default address without any input, as the
		// asserted name and address lines show.
		click(details, R.id.btn_exchange);
		Intent orderIntent = waitForStarted(details);
		ExchangeOrderActivity order = launch(ExchangeOrderActivity.class, orderIntent);
		assertEquals("小明   13800000000", text(order, R.id.tv_name));
		assertEquals("广东省 深圳市 南山区科技园1号", text(order, R.id.tv_addr));
		assertEquals("陶瓷马克杯", text(order, R.id.tv_good_name));

		click(order, R.id.bt_right_action);
		clickDialog("您确认要兑换吗?");
		clickDialog("兑换成功!");
		assertTrue(order.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
		// The mug costs 350, so a 500 balance drops to 150.
		assertEquals("150", balance());

		// Results are passed back by hand: details finishes on RESULT_OK and hands its own result
		// code on, and that makes my points open the records screen.
		shadowOf(details).receiveResult(orderIntent, Activity.RESULT_OK, null);
		assertTrue(details.isFinishing());
		shadowOf(points).receiveResult(opened[0], shadowOf(details).getResultCode(), null);
		assertEquals(PointRecordsActivity.class.getName(), waitForStarted(points).getComponent().getClassName());
	}

	/** With too few points left the exchange is refused with the server's message. */
	@Test
	public void notEnoughPointsIsRefused() throws Exception {
		login();
		// Exchanging goods 2 straight through the API spends points first, so the exchange made
		// next in the app does not have enough left.
		api("integral/create", "{\"goods_id\":\"2\",\"address_id\":\"1\"}");
		Intent[] opened = new Intent[1];
		openMallAndTap(1, opened);
		GoodPointDetailsActivity details = launch(GoodPointDetailsActivity.class, opened[0]);
		click(details, R.id.btn_exchange);
		ExchangeOrderActivity order = launch(ExchangeOrderActivity.class, waitForStarted(details));
		click(order, R.id.bt_right_action);
		clickDialog("您确认要兑换吗?");
		waitForToast("积分不足");
		assertTrue(!order.isFinishing());
		// The refused exchange leaves the balance as it was before the screens were used.
		assertEquals("150", balance());
	}

	/** Exchange records list and a record's detail. */
	@Test
	public void exchangeRecords() throws Exception {
		login();
		// One exchange created through the API gives the records screen exactly one record.
		api("integral/create", "{\"goods_id\":\"1\",\"address_id\":\"1\"}");
		PointRecordsActivity records = launch(PointRecordsActivity.class, new Intent());
		waitFor(() -> records.records.size() == 1);
		ListView list = (ListView) records.lvContent.getRefreshableView();
		// The click goes through the ListView's own adapter at position 1 while a single record is
		// loaded.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent opened = waitForStarted(records);
		assertEquals(PointRecordsDetailsActivity.class.getName(), opened.getComponent().getClassName());

		PointRecordsDetailsActivity detail = launch(PointRecordsDetailsActivity.class, opened);
		waitFor(() -> text(detail, R.id.tv_title).equals("定制帆布袋"));
		assertEquals("200", text(detail, R.id.tv_cost));
		// The record detail shows the canvas bag's cost of 200 and its status text.
		assertEquals("待发货", text(detail, R.id.tv_0));
	}

	static Intent pointLink(String payload) {
		// NO_WRAP keeps the encoded payload on one line, so no line break ends up inside the URI.
		return new Intent(Intent.ACTION_VIEW,
				Uri.parse("pwgapp://" + Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP)));
	}

	/** The pwgapp:// link logs the partner user in, credits the ticket and opens home at the good. */
	@Test
	public void pointsDeepLink() throws Exception {
		// The payload joins four fields with "&": phone, password and two numbers; the test checks
		// that the last one comes back as goodsId and that the profile's integral reaches 350.
		PointLaunchActivity link = launch(PointLaunchActivity.class, pointLink(PHONE + "&" + PASSWORD + "&50&3"));
		Intent home = waitForStarted(link);
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("3", home.getStringExtra("goodsId"));
		assertEquals(0x111, home.getIntExtra("appendAction", 0));
		assertTrue(link.isFinishing());
		assertEquals(350, api("member/getprofile", "[]").getJSONObject("data").getJSONObject("profile").getInt("ae_integral"));

		// With a wrong password the link opens the login screen with the phone filled in, not
		// home.
		PointLaunchActivity wrong = launch(PointLaunchActivity.class, pointLink(PHONE + "&bad&50&3"));
		Intent login = waitForStarted(wrong);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(PHONE, login.getStringExtra("userName"));
	}

	/** The crash handler writes the device info and the stack trace to a log file. */
	@Test
	public void crashIsLogged() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// This is recorded so that cleanup removes the directories only if this test created them.
		boolean hadDir = new File("/mnt/sdcard").exists();
		CrashHandler handler = CrashHandler.getInstance();
		handler.collectDeviceInfo(BaseApplication.getInstance());
		// saveCrashInfo is private, so it is reached by reflection; it returns the name of the log
		// file it wrote.
		Method save = CrashHandler.class.getDeclaredMethod("saveCrashInfo", Throwable.class);
		save.setAccessible(true);
		String name = (String) save.invoke(handler, new IllegalStateException("boom", new RuntimeException("root cause")));
		File log = new File("/mnt/sdcard/sampleapp/" + name);
		try {
			assertTrue(name.startsWith("crash-") && name.endsWith(".log"));
			String content = new String(Files.readAllBytes(log.toPath()), "UTF-8");
			assertTrue(content.contains("versionName="));
			assertTrue(content.contains("java.lang.IllegalStateException: boom"));
			// The cause's message must appear too, so the written trace includes the chained
			// cause.
			assertTrue(content.contains("root cause"));
		} finally {
			log.delete();
			if (!hadDir) {
				new File("/mnt/sdcard/sampleapp").delete();
				new File("/mnt/sdcard").delete();
			}
		}
	}

	/** Fifteen more points goods (eighteen: a page of fifteen and one of three). */
	void morePointGoods() throws Exception {
		// Each copy is rebuilt from the first good's JSON text, so changing its goods_id does not
		// touch the original; ids run from 100 to 114.
		List<JSONObject> goods = ReflectionHelpers.getField(server, "pointGoods");
		for (int i = 0; i < 15; i++) {
			goods.add(new JSONObject(goods.get(0).toString()).put("goods_id", String.valueOf(100 + i)));
		}
	}

	/** A points good lacking a field keeps the goods before it, and the list goes on drawing. */
	@Test
	public void aGoodLackingAFieldKeepsTheListDrawing() throws Exception {
		List<JSONObject> goods = ReflectionHelpers.getField(server, "pointGoods");
		// The second of three goods loses its description, so the screen keeps only the first
		// good.
		goods.get(1).remove("description");
		login();
		MyPointsActivity[] points = new MyPointsActivity[1];
		synchronized (server) {
			points[0] = launch(MyPointsActivity.class, new Intent());
			// The screen lays its list out before the goods come.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// A count of 1 shows that the goods before the broken one are kept and those after it are
		// dropped.
		waitFor(() -> points[0].goodPoints.size() == 1);
		// What the first touch on the screen does: the list lays its rows out again.
		((ListView) points[0].lvContent.getRefreshableView()).onTouchModeChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		// One good still makes one row after the list lays itself out again.
		assertEquals(1, points[0].adapter.getCount());
	}

	/** A points page whose pull-up failed is asked for again by the next pull-up. */
	@Test
	public void failedPointsPageIsAskedForAgain() throws Exception {
		// The three seeded goods plus fifteen copies give eighteen: a first page of fifteen and a
		// second of three.
		morePointGoods();
		login();
		MyPointsActivity points = launch(MyPointsActivity.class, new Intent());
		waitFor(() -> points.goodPoints.size() == 15);
		// The first pull-up runs while the server is down, so the second page fails and the count
		// stays at fifteen.
		GoodsJobsTest.serverDown(server, true);
		GoodsJobsTest.pullUp(points.lvContent);
		GoodsJobsTest.settle();
		GoodsJobsTest.serverDown(server, false);
		GoodsJobsTest.pullUp(points.lvContent);
		GoodsJobsTest.settle();
		// Eighteen means the retry asked for page 2 again and did not skip past it.
		assertEquals(18, points.goodPoints.size());
	}

	/** A records page whose pull-up failed is asked for again by the next pull-up. */
	@Test
	public void failedRecordsPageIsAskedForAgain() throws Exception {
		// The records list starts empty here, so sixteen orders give a first page of fifteen and a
		// second page of one.
		List<JSONObject> orders = ReflectionHelpers.getField(server, "pointOrders");
		for (int i = 0; i < 16; i++) {
			orders.add(new JSONObject().put("order_id", String.valueOf(100 + i)).put("user_id", "1").put("goods_id", "1")
					.put("address_id", "1").put("cost", "200").put("status", "0").put("status_name", "待发货")
					.put("add_time", "1717243200"));
		}
		login();
		PointRecordsActivity records = launch(PointRecordsActivity.class, new Intent());
		waitFor(() -> records.records.size() == 15);
		GoodsJobsTest.serverDown(server, true);
		GoodsJobsTest.pullUp(records.lvContent);
		GoodsJobsTest.settle();
		GoodsJobsTest.serverDown(server, false);
		GoodsJobsTest.pullUp(records.lvContent);
		GoodsJobsTest.settle();
		// Sixteen shows the one remaining record arrived on the retried pull-up.
		assertEquals(16, records.records.size());
	}
}
