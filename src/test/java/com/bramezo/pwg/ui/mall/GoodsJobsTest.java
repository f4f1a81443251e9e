package com.bramezo.pwg.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bramezo.pwg.AppTestBase;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.ui.CartActivity;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.ui.HomeActivity;
import com.bramezo.pwg.ui.ShareActivity;
import com.bramezo.pwg.ui.person.AddressAddActivity;
import com.bramezo.pwg.server.StubServer;
import com.bramezo.pwg.ui.person.LoginActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GoodsJobsTest extends AppTestBase {

	/** Opens the goods screen as the lists do (extra goodsId) and waits for goods/index. */
	static GoodsDetailActivity goods(String id) {
		GoodsDetailActivity a = launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", id));
		waitFor(() -> a.mGoodsDetail != null);
		return a;
	}

	/** Taps a control that opens the spec popup and waits for its 300 ms spec fill. */
	static View popup(GoodsDetailActivity a, int id) {
		click(a, id);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return a.popupWindow.getContentView();
	}

	static void tap(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static CheckBox box(View popup, int group, int i) {
		return (CheckBox) ((ViewGroup) popup.findViewById(group)).getChildAt(i);
	}

	/** Waits for the dialog with this message (progress dialogs come and go before it). */
	static AlertDialog waitForDialog(String message) {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Reads the server's state with the app's session. */
	static JSONObject api(String method, String rdata) throws Exception {
		List<NameValuePair> p = new ArrayList<NameValuePair>();
		p.add(new BasicNameValuePair("method", method));
		p.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		p.add(new BasicNameValuePair("rtime", "" + System.currentTimeMillis()));
		p.add(new BasicNameValuePair("rdata", rdata));
		return new JSONObject(ApiClient.request(p, BaseApplication.getInstance().getCookieStore()));
	}

	/** The store screen as the goods screen opens it (store/index, extra store). */
	static StoreActivity store() {
		GoodsDetailActivity a = goods("3");
		click(a, R.id.goods_detail_enterstore);
		return launch(StoreActivity.class, waitForStarted(a));
	}

	/** Goods detail shows images, price, region, spec row, store and the first two comments. */
	@Test
	public void goodsDetail() {
		GoodsDetailActivity a = goods("4");
		// The goods and its comments come in two requests.
		waitFor(() -> a.findViewById(R.id.ll_rates).getVisibility() == View.VISIBLE
				&& text(a, R.id.goods_detail_Body_comment2_buyer_Textview).startsWith("小红"));
		assertEquals("夏季纯棉T恤", text(a, R.id.goods_detail_Body_goodName_TextView));
		assertEquals("￥59.00", text(a, R.id.goods_detail_Body_goodPrice_TextView));
		assertEquals("可配送至:全国", text(a, R.id.goods_detail_Body_good_fromCity_TextView));
		assertEquals("请选择   颜色  尺码数量", text(a, R.id.tv_spec));
		assertEquals("优选鞋服专营店", text(a, R.id.goods_detail_enterstore_StoreName_TextView));
		assertEquals(1, ((android.widget.AdapterView<?>) a.findViewById(R.id.goods_detail_viewPager)).getAdapter().getCount());
		assertEquals("版型很好。", text(a, R.id.goods_detail_Body_comment1_Textview));
		assertTrue(text(a, R.id.goods_detail_Body_comment1_buyer_Textview).startsWith("匿名用户 2024-0"));
		assertEquals("面料一般。", text(a, R.id.goods_detail_Body_comment2_Textview));
		assertTrue(text(a, R.id.goods_detail_Body_comment2_buyer_Textview).startsWith("小红 2024-0"));
	}

	/** The popup lists colours and sizes, a size sets the price, quantity stays within 1..stock. */
	@Test
	public void specAndQuantityPopup() {
		GoodsDetailActivity a = goods("4");
		View p = popup(a, R.id.rl_spec);
		assertTrue(a.popupWindow.isShowing());
		assertEquals("白色", box(p, R.id.ll_color, 0).getText().toString());
		assertEquals("160/84(S)", box(p, R.id.ll_size, 0).getText().toString());
		assertEquals("180/96(XL)", box(p, R.id.ll_size, 2).getText().toString());
		box(p, R.id.ll_size, 2).performClick();
		assertEquals("￥69.00", ((TextView) p.findViewById(R.id.tv_money)).getText().toString());
		tap(p, R.id.goods_reduce_amount);
		assertEquals("1", ((TextView) p.findViewById(R.id.goods_spec_amount)).getText().toString());
		for (int i = 0; i < 29; i++) {
			tap(p, R.id.goods_add_amount);
		}
		assertEquals("30", ((TextView) p.findViewById(R.id.goods_spec_amount)).getText().toString());
		tap(p, R.id.goods_add_amount);
		assertEquals("超出库存数量", ShadowToast.getTextOfLatestToast());
		assertEquals("30", ((TextView) p.findViewById(R.id.goods_spec_amount)).getText().toString());
		tap(p, R.id.iv_close);
		assertFalse(a.popupWindow.isShowing());
	}

	/** Add to cart, then "去结算" in the success dialog switches the home screen to the cart tab. */
	@Test
	public void addToCartThenCheckout() throws Exception {
		login();
		HomeActivity home = launch(HomeActivity.class, new Intent());
		GoodsDetailActivity a = goods("4");
		View p = popup(a, R.id.goods_detail_addCart_btn);
		assertEquals(View.GONE, p.findViewById(R.id.goods_buy_now).getVisibility());
		tap(p, R.id.goods_add_cart);
		AlertDialog dialog = waitForDialog("添加购物车成功");
		assertFalse(a.popupWindow.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("sucesscar", next.getAction());
		assertEquals(CartActivity.class.getName(), currentTab(home).getComponent().getClassName());
		JSONObject line = api("cart1/index", "{}").getJSONArray("data").getJSONObject(0).getJSONArray("goods").getJSONObject(0);
		assertEquals("41", line.getString("spec_id"));
		assertEquals("1", line.getString("quantity"));
	}

	/** Buy now opens the order form with the default address at the chosen spec's price; without an address it offers to add one. */
	@Test
	public void buyNow() throws Exception {
		login();
		GoodsDetailActivity a = goods("2");
		View p = popup(a, R.id.goods_detail_bug_right_now_touxu);
		assertEquals(View.GONE, p.findViewById(R.id.goods_add_cart).getVisibility());
		box(p, R.id.ll_color, 1).performClick();
		assertEquals("￥209.00", ((TextView) p.findViewById(R.id.tv_money)).getText().toString());
		tap(p, R.id.goods_add_amount);
		tap(p, R.id.goods_buy_now);
		Intent order = waitForStarted(a);
		assertEquals(FillOrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("小明", ((Address) order.getSerializableExtra("address")).getConsignee());
		assertEquals("￥418.0", order.getStringExtra("price"));
		Goods g = ((List<Goods>) order.getSerializableExtra("goods")).get(0);
		assertEquals("22", g.getSpecId());
		assertEquals("2", g.getAmount());
		assertEquals("209.00", g.getPrice());
		assertEquals("颜色:黑色", g.getSpecDesc());
		FillOrderActivity fill = launch(FillOrderActivity.class, order);
		waitFor(() -> text(fill, R.id.goods_totalu_text).equals("￥418.0"));

		assertEquals("200", api("my_address/drop", "{\"addr_id\":\"1\"}").getString("code"));
		p = popup(a, R.id.goods_detail_bug_right_now_touxu);
		tap(p, R.id.goods_buy_now);
		AlertDialog dialog = waitForDialog("您还未添加收货地址，需要现在添加吗？");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(AddressAddActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
	}

	/** Buying at once takes the first colour and size, which the page picks before the user does. */
	@Test
	public void buyNowTakesThePreselectedSpec() {
		login();
		GoodsDetailActivity a = goods("4");
		View p = popup(a, R.id.goods_detail_bug_right_now_touxu);
		tap(p, R.id.goods_buy_now);
		Goods g = ((List<Goods>) waitForStarted(a).getSerializableExtra("goods")).get(0);
		assertEquals("41", g.getSpecId());
		assertEquals("颜色:白色尺码:S", g.getSpecDesc());
	}

	/** The collect button collects the goods, a second tap uncollects it. */
	@Test
	public void collectGoods() throws Exception {
		login();
		GoodsDetailActivity a = goods("1");
		click(a, R.id.goods_detail_rootScrollViewC_Toolbar_add_btn);
		waitForToast("收藏成功");
		assertEquals("1", api("my_favorite/index", "{}").getJSONObject("data").getJSONArray("collect_goods").getJSONObject(0).getString("goods_id"));
		click(a, R.id.goods_detail_rootScrollViewC_Toolbar_add_btn);
		waitForToast("取消收藏成功");
		assertEquals(0, api("my_favorite/index", "{}").getJSONObject("data").getJSONArray("collect_goods").length());
	}

	/** The Q&A screen lists the goods' questions and posts a new one. */
	@Test
	public void goodsQa() throws Exception {
		login();
		GoodsDetailActivity a = goods("3");
		click(a, R.id.goods_detail_ToChart_btn);
		ChartActivity chat = launch(ChartActivity.class, waitForStarted(a));
		ListView list = (ListView) chat.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("有42码吗？");
		click(chat, R.id.btn_send);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("", text(chat, R.id.et_sendmessage));
		assertEquals("有42码吗？", api("goods/qa", "{\"id\":\"3\"}").getJSONObject("data").getJSONArray("qa_info")
				.getJSONObject(1).getString("question_content"));
	}

	/** "More comments" opens the full comment list of the goods. */
	@Test
	public void allComments() {
		GoodsDetailActivity a = goods("4");
		click(a, R.id.goods_detail_rates_all);
		GoodsCommentActivity c = launch(GoodsCommentActivity.class, waitForStarted(a));
		ListView list = c.mCommentListView.getRefreshableView();
		waitFor(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
	}

	/** The trace button opens the goods' trace page; tapping the goods code confirms the scan. */
	@Test
	public void tracePageAndGoodsCode() {
		GoodsDetailActivity a = goods("3");
		click(a, R.id.goods_detail_ToTrack_btn);
		GoodsTrackActivity t = launch(GoodsTrackActivity.class, waitForStarted(a));
		String url = shadowOf((WebView) t.findViewById(R.id.goods_track_webview)).getLastLoadedUrl();
		assertTrue(url, url.endsWith("?app=goods&act=detailh5&id=3"));
		click(a, R.id.goods_detail_Body_goodIcon_ImageView);
		waitForToast("扫码成功");
	}

	/** The store page shows recommended goods and the new-goods count, and calls customer service. */
	@Test
	public void storePage() {
		StoreActivity s = store();
		assertEquals("优选鞋服专营店", text(s, R.id.store_name));
		assertEquals("2", text(s, R.id.goods_count));
		GridView grid = (GridView) s.findViewById(R.id.recommend_goods);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		waitFor(() -> "1".equals(text(s, R.id.new_goods_count)));
		grid.performItemClick(null, 0, 0);
		assertEquals("4", waitForStarted(s).getStringExtra("goodsId"));
		((ViewGroup) s.findViewById(R.id.custom_menu)).getChildAt(0).performClick();
		AlertDialog dialog = waitForDialog("客服联系电话：10000000000");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent call = waitForStarted(s);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:10000000000", call.getDataString());
	}

	/** The store's collect button collects the store, a second tap uncollects it. */
	@Test
	public void collectStore() throws Exception {
		login();
		StoreActivity s = store();
		click(s, R.id.collectBtn);
		waitForToast("收藏成功");
		assertEquals("2", api("my_favorite/index", "{}").getJSONObject("data").getJSONArray("collect_store").getJSONObject(0).getString("store_id"));
		click(s, R.id.collectBtn);
		waitForToast("取消收藏成功");
		assertEquals(0, api("my_favorite/index", "{}").getJSONObject("data").getJSONArray("collect_store").length());
	}

	/** Sharing goods: WeChat is not installed (its toast text is a hidden literal); Weibo is handed the share and the screen stays; 取消 closes the dialog, on an article page too. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void shareGoods() throws Exception {
		GoodsDetailActivity a = goods("4");
		click(a, R.id.goods_detail_rootScrollViewC_Toolbar_share_btn);
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		share.findViewById(R.id.layoutShareWeiXin).performClick();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("", ShadowToast.getTextOfLatestToast());
		assertFalse(share.isShowing());

		click(a, R.id.goods_detail_rootScrollViewC_Toolbar_share_btn);
		share.findViewById(R.id.layoutShareCancel).performClick();
		assertFalse(share.isShowing());

		// The Weibo stand-in answers nothing: what it is handed is seen through a wrapper.
		Field api = ShareActivity.class.getDeclaredField("mWeiboShareAPI");
		api.setAccessible(true);
		IWeiboShareAPI weibo = (IWeiboShareAPI) api.get(a);
		List<SendMultiMessageToWeiboRequest> sent = new ArrayList<>();
		api.set(a, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IWeiboShareAPI.class}, (proxy, m, args) -> {
			if (m.getName().equals("sendRequest")) {
				sent.add((SendMultiMessageToWeiboRequest) args[1]);
			}
			return m.invoke(weibo, args);
		}));
		click(a, R.id.goods_detail_rootScrollViewC_Toolbar_share_btn);
		share.findViewById(R.id.layoutShareSinaWeibo).performClick();
		assertFalse(share.isShowing());
		waitFor(() -> !sent.isEmpty());
		assertEquals("夏季纯棉T恤", sent.get(0).multiMessage.mediaObject.title);
		assertFalse(a.isFinishing());

		InnerWebViewActivity article = launch(InnerWebViewActivity.class, new Intent().putExtra("webID", "2")
				.putExtra("webUrl", AppConstants.SERVER_URL + "?app=article&act=view&article_id=2"));
		click(article, R.id.title_share);
		Dialog articleShare = ShadowDialog.getLatestDialog();
		assertTrue(articleShare.isShowing());
		articleShare.findViewById(R.id.layoutShareCancel).performClick();
		assertFalse(articleShare.isShowing());
	}

	/** Rules: with a colour picked but no size, plus, add-to-cart and buy-now each refuse with their message. */
	@Test
	public void noSpecChosenIsRefused() {
		GoodsDetailActivity a = goods("4");
		View p = popup(a, R.id.rl_spec);
		box(p, R.id.ll_color, 0).performClick();
		tap(p, R.id.goods_add_amount);
		assertEquals("请先选择对应规格", ShadowToast.getTextOfLatestToast());
		tap(p, R.id.goods_add_cart);
		assertEquals("请选择对应规格", ShadowToast.getTextOfLatestToast());
		tap(p, R.id.goods_buy_now);
		assertEquals("该商品没有库存", ShadowToast.getTextOfLatestToast());
		assertTrue(a.popupWindow.isShowing());
	}

	/** Rules: adding to the cart logged out shows the server's message and opens the login screen. */
	@Test
	public void addToCartLoggedOutOpensLogin() {
		GoodsDetailActivity a = goods("4");
		View p = popup(a, R.id.goods_detail_addCart_btn);
		tap(p, R.id.goods_add_cart);
		Intent next = waitForStarted(a);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}

	/** While down, the stand-in server answers every request with HTTP 500, which the app's client reports as it does a lost connection (null). */
	public static void serverDown(StubServer server, boolean down) throws Exception {
		HttpServer http = ReflectionHelpers.getField(server, "http");
		Method handle = StubServer.class.getDeclaredMethod("handle", HttpExchange.class);
		handle.setAccessible(true);
		http.removeContext("/");
		http.createContext("/", down ? ex -> {
			ex.sendResponseHeaders(500, -1);
			ex.close();
		} : ex -> {
			try {
				handle.invoke(server, ex);
			} catch (IllegalAccessException | InvocationTargetException e) {
				throw new IOException(e);
			}
		});
	}

	/** Waits until the app's requests made so far have answered, and lets their 20 ms refresh ends run. */
	public static void settle() {
		AtomicBoolean done = new AtomicBoolean();
		AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
		waitFor(done::get);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** What the list's pull from its end calls (the refresh state is the caller's). */
	@SuppressWarnings("unchecked")
	public static void pullUp(PullToRefreshBase<?> view) {
		((PullToRefreshBase.OnRefreshListener2<View>) ReflectionHelpers.getField(view, "mOnRefreshListener2"))
				.onPullUpToRefresh((PullToRefreshBase<View>) view);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** When the goods request fails, collect, cart, buy, share and the trace link do nothing. */
	@Test
	public void failedGoodsRequestLeavesItsButtonsHarmless() throws Exception {
		serverDown(server, true);
		GoodsDetailActivity a = launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "4"));
		settle();
		int[] buttons = {R.id.goods_detail_rootScrollViewC_Toolbar_add_btn, R.id.goods_detail_addCart_btn,
				R.id.goods_detail_bug_right_now_touxu, R.id.goods_detail_rootScrollViewC_Toolbar_share_btn,
				R.id.goods_detail_enterstore_TextView};
		for (int id : buttons) {
			click(a, id);
		}
		settle();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
	}

	/** A comments page whose pull-up failed is asked for again by the next pull-up. */
	@Test
	public void failedCommentsPageIsAskedForAgain() throws Exception {
		List<JSONObject> comments = ReflectionHelpers.getField(server, "comments");
		JSONObject model = null;
		for (JSONObject c : comments) {
			model = c.getString("goods_id").equals("4") ? c : model;
		}
		for (int i = 0; i < 20; i++) {
			comments.add(new JSONObject(model.toString()).put("rec_id", String.valueOf(100 + i)));
		}
		GoodsCommentActivity c = launch(GoodsCommentActivity.class, new Intent().putExtra("mGoodsId", "4"));
		waitFor(() -> c.comments.size() == 20);
		serverDown(server, true);
		pullUp(c.mCommentListView);
		settle();
		serverDown(server, false);
		pullUp(c.mCommentListView);
		settle();
		assertEquals(22, c.comments.size());
	}
}
