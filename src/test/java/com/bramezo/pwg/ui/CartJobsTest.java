/*
 * Robolectric tests of the cart, order and payment screens. Each test logs in and fills the
 * server's cart through api(), which posts form pairs through ApiClient with the app's cookie
 * store, so the calls share the screens' session. It then drives the screens and checks both the
 * views and the server data read back through api(). checkOut() goes from the cart to the order
 * screen. choosePayWay() and runPaymentStandIn() carry a payment from the pay-way popup to
 * PaymentActivity and its result back to the screen that asked. layout() idles the main looper 100
 * ms so rows exist before they are read.
 */
package com.bramezo.pwg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bramezo.pwg.AppTestBase;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.entity.Store;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.ui.mall.FillOrderActivity;
import com.bramezo.pwg.ui.mall.OrderDetailActivity;
import com.bramezo.pwg.ui.mall.OrderListActivity;
import com.bramezo.pwg.ui.person.AddressActivity;
import com.bramezo.pwg.ui.person.AddressAddActivity;
import com.pingplusplus.android.PaymentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class CartJobsTest extends AppTestBase {

	/** The cart lists the goods by store; goods, store and all selections and quantity ± set the total. */
	@Test
	public void cart() throws Exception {
		// login comes first because the cart calls need the session cookies it leaves in the
		// cookie store.
		login();
		// Spec 11 is added twice and specs 21 and 31 once each. The totals below show 11 costs 29,
		// 21 costs 199 and 31 costs 299.
		addToCart("11", 2);
		addToCart("21", 1);
		addToCart("31", 1);
		CartActivity cart = launch(CartActivity.class, new Intent());
		ListView list = cartList(cart, 3);
		assertEquals("品味生活旗舰店", ((TextView) row(list, 0).findViewById(R.id.store_name)).getText().toString());
		// Row 1 has no store header of its own; only row 0 shows 品味生活旗舰店.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.store_container).getVisibility());

		// Selecting row 0's goods gives 2 × 29 = 58.
		row(list, 0).findViewById(R.id.goods_row).performClick();
		assertEquals("￥58.0", text(cart, R.id.total_text));
		// Selecting row 2's store adds its 299: 58 + 299 = 357.
		row(list, 2).findViewById(R.id.store_row).performClick();
		assertEquals("￥357.0", text(cart, R.id.total_text));
		// Select all adds row 1's 199: 357 + 199 = 556.
		click(cart, R.id.select_all_layout);
		assertEquals("￥556.0", text(cart, R.id.total_text));
		assertTrue(((CheckBox) cart.findViewById(R.id.select_all_checkbox)).isChecked());

		// Row 1's select_all view raises its quantity to 2: 556 + 199 = 755, and the server's
		// quantity follows.
		row(list, 1).findViewById(R.id.select_all).performClick();
		assertEquals("￥755.0", text(cart, R.id.total_text));
		waitFor(() -> cartQuantity("21").equals("2"));
		// deselect_all lowers row 0 from 2 to 1: 755 − 29 = 726, both on the server and in the
		// row.
		row(list, 0).findViewById(R.id.deselect_all).performClick();
		assertEquals("￥726.0", text(cart, R.id.total_text));
		waitFor(() -> cartQuantity("11").equals("1"));
		assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.amount_text)).getText().toString());

		// A second tap on select all clears the selection, and the total falls to 0.0.
		click(cart, R.id.select_all_layout);
		assertEquals("￥0.0", text(cart, R.id.total_text));
	}

	/** Swiping a cart row opens its "删除" menu, which drops the goods on the server; the last one leaves the empty cart. */
	@Test
	public void deleteCartItemBySwipe() throws Exception {
		login();
		addToCart("11", 1);
		addToCart("31", 1);
		CartActivity cart = launch(CartActivity.class, new Intent());
		// cartList waits for two rows and lays the list out, so the swipe finds real row views.
		ListView list = cartList(cart, 2);

		// After the first delete one row is left, and only spec 31 stays on the server; spec 11
		// reads as an empty quantity.
		deleteBySwipe(list, 0);
		waitForToast("删除成功！");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("", cartQuantity("11"));
		assertEquals("1", cartQuantity("31"));

		// Reset so the second wait sees the new toast, not the first one.
		ShadowToast.reset();
		deleteBySwipe(list, 0);
		waitForToast("删除成功！");
		assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_layout).getVisibility());
		// The emptied cart makes the server's cart index answer code 202.
		assertEquals(202, api("cart1/index", "{}").getInt("code"));
	}

	/** Checking out the selected goods opens FillOrderActivity with the default address, the goods and the total. */
	@Test
	public void checkOutFromCart() throws Exception {
		login();
		addToCart("11", 2);
		addToCart("31", 1);
		// checkOut selects both goods: 2 × 29 + 299 = 357.
		Intent order = checkOut(2);
		assertEquals(FillOrderActivity.class.getName(), order.getComponent().getClassName());
		Address address = (Address) order.getSerializableExtra("address");
		// Address 1, 小明, is the one the order screen starts with.
		assertEquals("1", address.getAddrId());
		assertEquals("小明", address.getConsignee());
		assertEquals(2, ((List<?>) order.getSerializableExtra("goods")).size());
		assertEquals("￥357.0", order.getStringExtra("price"));
	}

	/**
	 * The order screen takes another address, drops the goods its region cannot get, deducts
	 * points, keeps the note, makes the orders and hands the charge to the payment stand-in, whose
	 * unpaid answer shows "支付失败" and opens the pending orders.
	 */
	@Test
	public void fillOrderAndPay() throws Exception {
		login();
		addToCart("11", 2);
		addToCart("51", 1);
		addToCart("61", 1);
		// A second address in region 3 gives the order screen another address to pick.
		api("my_address/add", "{\"consignee\":\"小华\",\"region_id\":\"3\",\"region_name\":\"广东省 广州市\","
				+ "\"address\":\"天河路2号\",\"phone_mob\":\"13700000000\"}");
		FillOrderActivity fill = launch(FillOrderActivity.class, checkOut(3));
		// Spec 11 twice (58) plus specs 51 and 61 make 186.
		waitFor(() -> text(fill, R.id.goods_totalu_text).equals("￥186.0"));
		assertEquals("小明   13800000000", text(fill, R.id.order_addr_name));

		// The picker is started with the current address id under the key adressId. Tapping row 1
		// of its two addresses finishes it with that address as the result.
		click(fill, R.id.order_addr_layout);
		Intent pick = waitForStarted(fill);
		assertEquals("1", pick.getStringExtra("adressId"));
		AddressActivity addresses = launch(AddressActivity.class, pick);
		ListView addressList = (ListView) addresses.findViewById(R.id.listView);
		waitFor(() -> addressList.getAdapter() != null && addressList.getAdapter().getCount() == 2);
		row(addressList, 1).findViewById(R.id.rl_content).performClick();
		assertTrue(addresses.isFinishing());
		// The picker's result code and intent are handed to the order screen as if the picker had
		// returned.
		shadowOf(fill).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		assertEquals("小华   13700000000", text(fill, R.id.order_addr_name));

		ListView stores = (ListView) fill.findViewById(R.id.order_list);
		layout();
		// The goods_options list of the second store row; its second line offers 100 points for 10
		// off.
		View aeLine = ((ViewGroup) stores.getChildAt(1).findViewById(R.id.goods_options)).getChildAt(1);
		assertEquals("可用100积分抵扣10元", ((TextView) aeLine.findViewById(R.id.desc_text)).getText().toString());
		((ToggleButton) aeLine.findViewById(R.id.integral_check)).performClick();
		// Using the points takes 10 off: 186 − 10 = 176.
		waitFor(() -> text(fill, R.id.goods_totalu_text).equals("￥176.0"));

		// The first tap on change_btn opens a popup whose list, at child 1, holds one goods.
		click(fill, R.id.change_btn);
		waitFor(() -> latestPopup() != null && latestPopup().isShowing());
		ViewGroup notUse = (ViewGroup) latestPopup().getContentView();
		assertEquals(1, ((ListView) notUse.getChildAt(1)).getAdapter().getCount());
		((ViewGroup) notUse.getChildAt(2)).getChildAt(1).performClick();
		// Confirming drops that goods and leaves 87, the sum of the two orders made below, 58.00
		// and 29.00.
		waitFor(() -> text(fill, R.id.goods_totalu_text).equals("￥87.0"));
		// Lays out the rebuilt list before the note is typed into store row 0.
		layout();
		((EditText) stores.getChildAt(0).findViewById(R.id.input_notf)).setText("请尽快发货");

		// The second tap on change_btn opens the pay-way popup, and row 1 is picked.
		click(fill, R.id.change_btn);
		Intent payment = choosePayWay(1);
		Intent result = runPaymentStandIn(fill, payment);
		// The PaymentActivity run here answers fail. The screen toasts the reason, opens the order
		// list in state error, and finishes.
		assertEquals("fail", result.getStringExtra("pay_result"));
		waitForToast("支付失败:不支持该渠道");
		Intent next = shadowOf(fill).getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("error", next.getStringExtra("state"));
		assertTrue(fill.isFinishing());

		// The charge's order_no holds the new order ids separated by commas; here there are two.
		String[] ids = new JSONObject(payment.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"))
				.getString("order_no").split(",");
		assertEquals(2, ids.length);
		JSONObject first = order(ids[0]), second = order(ids[1]);
		assertEquals("待付款", first.getString("status"));
		assertEquals("请尽快发货", first.getString("postscript"));
		assertEquals("58.00", first.getString("order_amount"));
		assertEquals("待付款", second.getString("status"));
		assertEquals("29.00", second.getString("order_amount"));
		// Spec 51 is still in the cart with quantity 1 after the orders are made.
		assertEquals("1", cartQuantity("51"));
	}

	/** A pending order is paid from the order list and from its detail; the stand-in's unpaid answer leaves it pending. */
	@Test
	public void payPendingOrder() throws Exception {
		login();
		// pendingOrder makes the unpaid order through the API, so only the payment is driven on
		// screen.
		String id = pendingOrder();
		// The action daiPayRelative is set on an explicit intent for OrderListActivity.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).setAction("daiPayRelative");
		OrderListActivity orders = launch(OrderListActivity.class, intent);
		ListView list = ((PullToRefreshListView) orders.findViewById(R.id.lv_parent_list)).getRefreshableView();
		// count is −1 until the adapter exists, so the wait cannot pass on an unloaded list.
		waitFor(() -> count(list) == 1);
		row(list, 0).findViewById(R.id.item_order_list_pay_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Row 0 of the pay-way popup is picked from the list.
		runPaymentStandIn(orders, choosePayWay(0));
		waitForToast("支付失败不支持该渠道");
		assertEquals("待付款", order(id).getString("status"));

		OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", id));
		waitFor(() -> text(detail, R.id.btn_one).equals("支付"));
		click(detail, R.id.btn_one);
		Intent payment = choosePayWay(2);
		// Row 2 puts upmp as the channel in the charge.
		assertEquals("upmp", new JSONObject(payment.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("channel"));
		// Reset so the wait matches the detail screen's toast, not the list's.
		ShadowToast.reset();
		runPaymentStandIn(detail, payment);
		waitForToast("支付失败不支持该渠道");
		// After the unpaid answer, the button still offers 支付 and the server keeps the order
		// pending.
		waitFor(() -> text(detail, R.id.btn_one).equals("支付"));
		assertEquals("待付款", order(id).getString("status"));
	}

	/** Cart rules: the empty cart (202) shows the empty layout; nothing selected gives its message; no address ({}) asks to add one. */
	@Test
	public void cartRules() throws Exception {
		login();
		// The controller is kept so the same activity can be paused and resumed later.
		ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class, new Intent()).setup();
		CartActivity cart = controller.get();
		// The cart starts empty here: the empty layout shows and the bottom bar is hidden.
		waitFor(() -> cart.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, cart.findViewById(R.id.bottom_layout).getVisibility());

		addToCart("11", 1);
		// Pausing and resuming makes the cart load again and show the goods added through the API.
		controller.pause().resume();
		cartList(cart, 1);
		// Settling with nothing selected stops at a toast.
		click(cart, R.id.settle_button);
		waitForToast("请至少选择一个商品！");

		// After address 1 is dropped, settling asks through a dialog whose positive button starts
		// AddressAddActivity.
		api("my_address/drop", "{\"addr_id\":\"1\"}");
		click(cart, R.id.select_all_layout);
		click(cart, R.id.settle_button);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "您还未添加收货地址，需要现在添加吗？".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(AddressAddActivity.class.getName(), waitForStarted(cart).getComponent().getClassName());
	}

	/** Payment rule: a paid answer (handed in by the test) takes the paid branch on the order screen and the order list. */
	@Test
	public void paidAnswerTakesThePaidBranch() throws Exception {
		login();
		addToCart("11", 1);
		FillOrderActivity fill = launch(FillOrderActivity.class, checkOut(1));
		waitFor(() -> text(fill, R.id.goods_totalu_text).equals("￥29.0"));
		click(fill, R.id.change_btn);
		Intent payment = choosePayWay(1);
		// The test hands in RESULT_OK with pay_result success itself instead of running
		// PaymentActivity.
		shadowOf(fill).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
		waitForToast("支付成功");
		Intent next = shadowOf(fill).getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("success", next.getStringExtra("state"));

		// The success intent is launched as it is; its list has no orders and toasts the empty
		// message.
		OrderListActivity orders = launch(OrderListActivity.class, next);
		ListView list = ((PullToRefreshListView) orders.findViewById(R.id.lv_parent_list)).getRefreshableView();
		waitForToast("您目前还没有该项订单");
		// The pay tab then lists the order, which the server still holds as one order.
		orders.findViewById(R.id.payRelativeLayout).performClick();
		waitFor(() -> count(list) == 1);
		row(list, 0).findViewById(R.id.item_order_list_pay_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The order list's payment path gets the same success answer.
		shadowOf(orders).receiveResult(choosePayWay(1), Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
		waitForToast("支付成功");
	}

	// ---- helpers

	private static JSONObject api(String method, String rdata) throws Exception {
		// Every call sends method, a fixed uuid, the current time in milliseconds as rtime, and
		// the JSON body as rdata.
		List<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("method", method));
		pairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		pairs.add(new BasicNameValuePair("rtime", "" + System.currentTimeMillis()));
		pairs.add(new BasicNameValuePair("rdata", rdata));
		// The application's cookie store carries the session from login(), so these calls act for
		// the same user as the screens.
		return new JSONObject(ApiClient.request(pairs, BaseApplication.getInstance().getCookieStore()));
	}

	private static String addToCart(String specId, int quantity) throws Exception {
		// Returns the rec_id of the server's cart record so orders can be built from it.
		return api("cart/add", "{\"spec_id\":\"" + specId + "\",\"quantity\":\"" + quantity + "\"}").getJSONObject("data").getString("rec_id");
	}

	/** The quantity of a spec in the server's cart, "" when it is not there. */
	private static String cartQuantity(String specId) {
		try {
			JSONObject cart = api("cart1/index", "{}");
			JSONArray stores = cart.optJSONArray("data");
			// A missing data array, as for the empty cart, means no stores, so the result is the
			// empty string.
			for (int i = 0; stores != null && i < stores.length(); i++) {
				JSONArray goods = stores.getJSONObject(i).getJSONArray("goods");
				for (int j = 0; j < goods.length(); j++) {
					if (goods.getJSONObject(j).getString("spec_id").equals(specId)) {
						return goods.getJSONObject(j).getString("quantity");
					}
				}
			}
			return "";
		} catch (Exception e) {
			// Request and JSON errors become an AssertionError, so the helper declares no checked
			// exception and can be used in the wait lambdas.
			throw new AssertionError(e);
		}
	}

	private static JSONObject order(String id) throws Exception {
		// trim removes any spaces around an id split out of order_no.
		JSONObject data = api("buyer_order/view", "{\"order_id\":\"" + id.trim() + "\"}").getJSONObject("data");
		return data.getJSONObject("order");
	}

	/** A pending order of one T-shirt, made through the server's API. */
	private static String pendingOrder() throws Exception {
		String rec = addToCart("41", 1);
		// The body holds the address fields, need_discount 0, and one entry for store 2 naming the
		// cart record. The first id in the answer's data array is the new order.
		JSONObject rdata = new JSONObject().put("address_options", "1").put("address", "南山区科技园1号").put("consignee", "小明")
				.put("region_id", "4").put("region_name", "广东省 深圳市").put("phone_mob", "13800000000").put("save_address", "0")
				.put("need_discount", 0).put("data", new JSONArray().put(new JSONObject().put("store_id", "2").put("rec_ids", rec)));
		return api("genorder/order", rdata.toString()).getJSONArray("data").getString(0);
	}

	/** Opens the cart, selects all its goods and checks out; the intent of the order screen. */
	private static Intent checkOut(int count) {
		// count is the number of cart rows to wait for before selecting all.
		CartActivity cart = launch(CartActivity.class, new Intent());
		cartList(cart, count);
		click(cart, R.id.select_all_layout);
		click(cart, R.id.settle_button);
		// Returns the intent of the order screen the settle button started, ready to be launched.
		return waitForStarted(cart);
	}

	private static ListView cartList(CartActivity cart, int count) {
		ListView list = (ListView) cart.findViewById(R.id.swipe_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		layout();
		return list;
	}

	/** Lets the views lay out (no IndexActivity is alive in these tests). */
	private static void layout() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The row view shown at a position (after any header rows), laid out when the list is. */
	private static View row(ListView list, int position) {
		layout();
		// Child views are numbered from the first visible row, so position 2 with no header and
		// first visible 0 is child 2. A row with no child view is built fresh from the adapter.
		View child = list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		return child != null ? child : list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	/** The number of rows of a list, without its header and footer rows. */
	private static int count(ListView list) {
		// Returns −1 without an adapter, to tell an unloaded list from an empty one.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Swipes a row to the left and taps the first item of the menu that opens. */
	private static void deleteBySwipe(ListView list, int position) {
		ViewGroup row = (ViewGroup) row(list, position);
		// The swipe runs across the middle of the row, from 5 px inside the right edge to x = 5,
		// in three steps 20 ms apart.
		float y = row.getTop() + row.getHeight() / 2f;
		float right = list.getWidth() - 5;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, right - 40, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 5, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 5, y, 0));
		layout();
		// The menu is the row's second child; its first item must read 删除 before it is tapped.
		ViewGroup menu = (ViewGroup) row.getChildAt(1);
		assertEquals("删除", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());
		menu.getChildAt(0).performClick();
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Waits for the pay-way sheet, taps a row (0 WeChat, 1 Alipay, 2 UnionPay) and returns the payment intent. */
	private static Intent choosePayWay(int row) {
		// The sheet counts as ready once its content view has four children.
		waitFor(() -> latestPopup() != null && latestPopup().isShowing()
				&& ((ViewGroup) latestPopup().getContentView()).getChildCount() == 4);
		((ViewGroup) latestPopup().getContentView()).getChildAt(row).performClick();
		// A one-element array lets the lambda keep the intent it found.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// Each pay way checked here goes through the app's .wxapi.WXPayEntryActivity, whose intent
		// carries the charge.
		assertTrue(next[0].getComponent().getClassName().endsWith(".wxapi.WXPayEntryActivity"));
		return next[0];
	}

	/** Runs the payment stand-in on the intent and hands its answer back to the activity. */
	private static Intent runPaymentStandIn(Activity from, Intent payment) {
		// PaymentActivity sets its result during setup, so its result code and intent are read at
		// once and handed to the calling screen.
		PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
		Intent result = shadowOf(pay).getResultIntent();
		shadowOf(from).receiveResult(payment, shadowOf(pay).getResultCode(), result);
		return result;
	}

	/** When the profile did not load (the session had ended; the user then logs in again), paying still makes the order. */
	@Test
	public void payWhenTheProfileFailed() throws Exception {
		login();
		addToCart("11", 1);
		Intent intent = checkOut(1);
		// Clearing the cookies ends the session, so the order screen's profile request fails; the
		// second login restores the session before paying.
		BaseApplication.getInstance().getCookieStore().clear();
		FillOrderActivity fill = launch(FillOrderActivity.class, intent); // its profile request is answered 401
		login();
		click(fill, R.id.change_btn);
		Intent payment = choosePayWay(1);
		// The order is still made, for one spec 11 at 29.00.
		assertEquals("29.00", order(new JSONObject(payment.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"))
				.getString("order_no")).getString("order_amount"));
	}

	/** A store row rebound to another store writes the typed note into that store only. */
	@Test
	public void fillOrderNoteGoesToItsStore() throws Exception {
		login();
		addToCart("11", 1);
		addToCart("61", 1);
		FillOrderActivity fill = launch(FillOrderActivity.class, checkOut(2));
		waitFor(() -> text(fill, R.id.goods_totalu_text).equals("￥68.0"));
		ListView stores = (ListView) fill.findViewById(R.id.order_list);
		layout();
		View row = stores.getChildAt(0);
		// Binds row 0's view to store 1, as a recycled row would be; the note typed into it must
		// reach store 1 only.
		stores.getAdapter().getView(1, row, stores);
		((EditText) row.findViewById(R.id.input_notf)).setText("放门口");
		assertEquals("", ((Store) stores.getAdapter().getItem(0)).getNote());
		assertEquals("放门口", ((Store) stores.getAdapter().getItem(1)).getNote());
	}
}
