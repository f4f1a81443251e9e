package com.bramezo.pwg.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramezo.pwg.AppTestBase;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.OrderAdapter;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.server.StubServer;
import com.bramezo.pwg.ui.person.LoginActivity;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderJobsTest extends AppTestBase {

	/** The list loads 20 orders a page; pulling up appends the next page, pulling down starts again. */
	@Test
	public void orderListPaging() throws Exception {
		login();
		for (int i = 0; i < 19; i++) {
			newPendingOrder(); // with the 2 seeded orders: 21
		}
		OrderListActivity list = launch(OrderListActivity.class, new Intent());
		waitFor(() -> list.adapter != null);
		assertEquals(20, list.adapter.getCount());

		pull(list, false);
		waitFor(() -> list.adapter.getCount() == 21);
		assertEquals("订单号：2024060100001", text(row(list, 20), R.id.item_order_list_sn_tv));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the refresh indicator ends
		pull(list, true);
		waitFor(() -> list.adapter.getCount() == 20);
	}

	/** Each status tab shows only its orders; an empty tab says so. */
	@Test
	public void eachTabShowsOnlyItsOrders() throws Exception {
		login();
		newPendingOrder();
		OrderListActivity list = launch(OrderListActivity.class, new Intent());
		waitFor(() -> list.adapter != null);
		assertEquals(Arrays.asList("待付款", "未评论", "待收货"), statuses(list)); // newest first

		assertEquals(Arrays.asList("待付款"), tab(list, R.id.payRelativeLayout));
		assertEquals(Arrays.asList("待收货"), tab(list, R.id.daiReceive));
		assertEquals(Arrays.asList("未评论"), tab(list, R.id.hasfinished));
		assertEquals(Arrays.asList(), tab(list, R.id.hasSend));
		assertEquals("您目前还没有该项订单", ShadowToast.getTextOfLatestToast());
	}

	/** Cancelling a pending order after the confirmation dialog. */
	@Test
	public void cancelOrder() throws Exception {
		login();
		String id = newPendingOrder();
		OrderListActivity list = launch(OrderListActivity.class, new Intent("daiPayRelative"));
		waitFor(() -> list.adapter != null);
		OrderAdapter before = list.adapter;
		row(list, 0).findViewById(R.id.item_order_list_cannecl_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定取消订单吗？", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.adapter != before);
		assertEquals(0, list.adapter.getCount());
		assertEquals("已取消", api("buyer_order/view", new JSONObject().put("order_id", id))
				.getJSONObject("data").getJSONObject("order").getString("status"));
	}

	/** Confirming receipt from the list moves the order to the finished tab. */
	@Test
	public void confirmReceipt() throws Exception {
		login();
		OrderListActivity list = launch(OrderListActivity.class, new Intent("daiReceive"));
		waitFor(() -> list.adapter != null);
		assertEquals(Arrays.asList("待收货"), statuses(list));
		OrderAdapter before = list.adapter;
		row(list, 0).findViewById(R.id.item_order_list_receive_tv).performClick();
		waitFor(() -> list.adapter != before);
		assertEquals("确认收货", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("未评论", "未评论"), statuses(list));
		assertEquals("订单号：2024060100001", text(row(list, 1), R.id.item_order_list_sn_tv));
	}

	/** Evaluating a finished order; a second evaluate is refused with the server's message. */
	@Test
	public void evaluateOrder() throws Exception {
		login();
		OrderListActivity list = launch(OrderListActivity.class, new Intent("hasfinished"));
		waitFor(() -> list.adapter != null);
		row(list, 0).findViewById(R.id.item_order_list_comment_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(OrderCommentActivity.class.getName(), open.getComponent().getClassName());

		OrderCommentActivity comment = launch(OrderCommentActivity.class, open);
		click(comment, R.id.order_comment_goods_cell_rate_mid_layout);
		((EditText) comment.findViewById(R.id.order_comment_goods_cell_et)).setText("还不错");
		click(comment, R.id.order_comment_send_btn);
		waitFor(comment::isFinishing);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		assertEquals(200, shadowOf(comment).getResultCode());

		OrderAdapter before = list.adapter;
		shadowOf(list).receiveResult(open, 200, null);
		waitFor(() -> list.adapter != before);
		assertEquals(Arrays.asList("已评论"), statuses(list));
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_order_list_comment_tv).getVisibility());
		JSONObject c = api("goods/comments", new JSONObject().put("id", "1").put("page", 1).put("count", 10))
				.getJSONObject("data").getJSONArray("goods_comments").getJSONObject(0);
		assertEquals("还不错", c.getString("comment"));
		assertEquals("2", c.getString("evaluation"));

		OrderCommentActivity again = launch(OrderCommentActivity.class, open);
		click(again, R.id.order_comment_send_btn);
		waitForToast("该订单不能评价");
		assertFalse(again.isFinishing());
	}

	/** Asking to return a goods line of a finished order; the line then shows the request. */
	@Test
	public void returnGoods() throws Exception {
		login();
		OrderListActivity list = launch(OrderListActivity.class, new Intent("hasfinished"));
		waitFor(() -> list.adapter != null);
		TextView link = (TextView) row(list, 0).findViewById(R.id.order_return_good);
		assertEquals("退/换货", link.getText().toString());
		OrderAdapter before = list.adapter;
		link.performClick();
		waitFor(() -> list.adapter != before);
		assertEquals("退货申请中", text(row(list, 0), R.id.order_return_good));

		link.performClick(); // the old row: the server refuses a second request for the line
		waitForToast("该商品不能退换");
	}

	/** From a list row to the order detail; the logistics button opens Kuaidi100; receipt from the detail. */
	@Test
	public void orderDetailAndLogistics() throws Exception {
		login();
		OrderListActivity list = launch(OrderListActivity.class, new Intent("daiReceive"));
		waitFor(() -> list.adapter != null);
		row(list, 0).findViewById(R.id.item_order_list_good_layout).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals("1", open.getStringExtra("orderId"));

		OrderDetailActivity detail = launch(OrderDetailActivity.class, open);
		waitFor(() -> text(detail, R.id.tv_order_no).length() > 0);
		assertEquals("已发货", text(detail, R.id.tv_order_status));
		assertEquals("2024060100001", text(detail, R.id.tv_order_no));
		assertEquals("SF1000000001", text(detail, R.id.tv_ship_no));
		assertEquals("广东省 深圳市南山区科技园1号", text(detail, R.id.tv_address));
		assertEquals("￥299.00", text(detail, R.id.tv_total_price));
		assertEquals("确认收货", text(detail, R.id.btn_one));

		click(detail, R.id.btn_two);
		Intent web = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://m.kuaidi100.com/index_all.html?postid=SF1000000001&type=顺丰", web.getData().toString());

		click(detail, R.id.btn_one);
		waitFor(() -> text(detail, R.id.tv_order_status).equals("已完成"));
		assertEquals("订单评价", text(detail, R.id.btn_one));
	}

	/** The track page loads the Kuaidi100 page in its WebView (nothing in the app opens it). */
	@Test
	public void orderTrackPage() {
		OrderTrackActivity track = launch(OrderTrackActivity.class, new Intent());
		WebView web = track.findViewById(R.id.mall_trankpage_webview);
		assertEquals("http://m.kuaidi100.com/index_all.html?postid=768375342696&type=zhongtong",
				shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	/** Rule: logged out, the order screens show the server's 401 message and open the login screen. */
	@Test
	public void loggedOutOrderScreensLeadToLogin() {
		OrderListActivity list = launch(OrderListActivity.class, new Intent());
		Intent next = waitForStarted(list);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

		OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "1"));
		assertEquals(LoginActivity.class.getName(), waitForStarted(detail).getComponent().getClassName());
	}

	// ---- helpers

	private static List<String> tab(OrderListActivity list, int tab) {
		OrderAdapter before = list.adapter;
		click(list, tab);
		waitFor(() -> list.adapter != before);
		return statuses(list);
	}

	private static List<String> statuses(OrderListActivity list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.adapter.getCount(); i++) {
			out.add(text(row(list, i), R.id.item_order_list_status_tv));
		}
		return out;
	}

	private static View row(OrderListActivity list, int i) {
		return list.adapter.getView(i, null, list.prListView.getRefreshableView());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Drags the list by touch: down from its top edge, or up from its last row. */
	private static void pull(OrderListActivity list, boolean down) {
		ListView lv = list.prListView.getRefreshableView();
		lv.setSelection(down ? 1 : lv.getCount() - 2); // first or last order row
		lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(lv.getHeight(), View.MeasureSpec.EXACTLY));
		lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom()); // as the next frame would
		View v = list.prListView;
		float y = v.getHeight() / 2f, step = down ? 20 : -20;
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
		for (int k = 1; k <= 50; k++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y + k * step, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y + 50 * step, 0));
	}

	/** One pending order through the server's API, as the cart screens make it: cart/add then genorder/order. */
	private static String newPendingOrder() throws Exception {
		String rec = api("cart/add", new JSONObject().put("spec_id", "41").put("quantity", "1"))
				.getJSONObject("data").getString("rec_id");
		JSONObject rd = new JSONObject().put("address_options", "1").put("consignee", "小明").put("address", "南山区科技园1号")
				.put("region_id", "4").put("region_name", "广东省 深圳市").put("phone_mob", PHONE).put("save_address", "0")
				.put("need_discount", 0).put("data", new JSONArray().put(new JSONObject().put("store_id", "2")
						.put("shipping_id", "").put("postscript", "").put("coupon_sn", "").put("rec_ids", rec)));
		return api("genorder/order", rd).getJSONArray("data").get(0).toString();
	}

	private static JSONObject api(String method, JSONObject rdata) throws Exception {
		List<BasicNameValuePair> p = new ArrayList<>();
		p.add(new BasicNameValuePair("method", method));
		p.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		p.add(new BasicNameValuePair("rtime", "" + System.currentTimeMillis()));
		p.add(new BasicNameValuePair("rdata", rdata.toString()));
		JSONObject o = new JSONObject(ApiClient.request(p, BaseApplication.getInstance().getCookieStore()));
		assertEquals(o.toString(), "200", o.getString("code"));
		return o;
	}

	/** Nineteen more pending orders: with the seeded two, a page of twenty and one of one. */
	private static void nineteenPendingOrders() throws Exception {
		for (int i = 0; i < 19; i++) {
			newPendingOrder();
		}
	}

	/** The order list of nineteen more pending orders, pulled up to its second page. */
	private static OrderListActivity listPulledToPage2() throws Exception {
		nineteenPendingOrders();
		OrderListActivity list = launch(OrderListActivity.class, new Intent());
		waitFor(() -> list.adapter != null);
		pull(list, false);
		waitFor(() -> list.adapter.getCount() == 21);
		return list;
	}

	/** A status tab tapped after pulling up to page 2 starts at page 1 and shows only its orders. */
	@Test
	public void tabAfterPagingStartsAtPageOne() throws Exception {
		login();
		OrderListActivity list = listPulledToPage2();

		List<String> pending = tab(list, R.id.payRelativeLayout);
		assertEquals(19, pending.size());
		for (String status : pending) {
			assertEquals("待付款", status);
		}
	}

	/** A later page that fails (no server) is asked for again by the next pull-up. */
	@Test
	public void failedPageIsLoadedAgain() throws Exception {
		login();
		nineteenPendingOrders();
		OrderListActivity list = launch(OrderListActivity.class, new Intent());
		waitFor(() -> list.adapter != null);
		server.stop();
		pull(list, false);
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the refresh indicator ends
			return !list.prListView.isRefreshing();
		});

		server = StubServer.start(); // the same seeded state, logged out
		login();
		nineteenPendingOrders();
		pull(list, false);
		waitFor(() -> list.adapter.getCount() == 21);
	}

	/** After the first page failed (logged out), a pull-up once logged in loads the first page. */
	@Test
	public void pullUpAfterFailedFirstPage() throws Exception {
		OrderListActivity list = launch(OrderListActivity.class, new Intent());
		waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		login();
		nineteenPendingOrders();
		pull(list, false);
		waitFor(() -> list.adapter != null);
		assertEquals(20, list.adapter.getCount());
		assertEquals("待付款", text(row(list, 0), R.id.item_order_list_status_tv));
	}

	/** A cancel after pulling up to page 2 reloads the list from page 1. */
	@Test
	public void cancelAfterPagingReloadsFirstPage() throws Exception {
		login();
		OrderListActivity list = listPulledToPage2();

		row(list, 0).findViewById(R.id.item_order_list_cannecl_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.adapter.getCount() != 21);
		assertEquals(20, list.adapter.getCount());
		assertEquals("已取消", text(row(list, 0), R.id.item_order_list_status_tv));
	}

	/** The detail's first button does nothing while no order is shown; a refused payment shows the server's message (detail and list). */
	@Test
	public void payButtonsNeedALoadedPayableOrder() throws Exception {
		login();
		OrderDetailActivity missing = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "999"));
		waitForToast("订单不存在");
		click(missing, R.id.btn_one);
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

		String id = newPendingOrder();
		OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", id));
		waitFor(() -> text(detail, R.id.btn_one).equals("支付"));
		OrderListActivity list = launch(OrderListActivity.class, new Intent("daiPayRelative"));
		waitFor(() -> list.adapter != null);
		api("buyer_order/cancel_order", new JSONObject().put("order_id", id)); // cancelled elsewhere

		click(detail, R.id.btn_one);
		choosePayWay(1);
		waitForToast("订单不存在或不能支付");
		assertEquals(null, shadowOf(detail).getNextStartedActivity());

		ShadowToast.reset();
		row(list, 0).findViewById(R.id.item_order_list_pay_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		choosePayWay(1);
		waitForToast("订单不存在或不能支付");
		assertEquals(null, shadowOf(list).getNextStartedActivity());
	}

	/** Taps a row of the pay-way sheet (0 WeChat, 1 Alipay, 2 UnionPay). */
	private static void choosePayWay(int row) {
		PopupWindow[] pop = new PopupWindow[1];
		waitFor(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && pop[0].isShowing());
		((ViewGroup) pop[0].getContentView()).getChildAt(row).performClick();
		pop[0].dismiss();
	}
}
