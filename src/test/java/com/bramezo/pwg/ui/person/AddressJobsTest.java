/*
 * Drives the address list, address add and edit forms, favourites and the about screen under
 * Robolectric against the server that ApiClient reaches. Tests seed or check server state through
 * api, which uses the application's cookie store, then act on screens and compare both the views
 * and the server's answer. List rows are built through the adapter by row, and dialogs are
 * answered by clickDialog, which idles the main looper so the button's work runs before the next
 * check. Every test that opens the region picker first calls keepRegions, and pickRegion accepts
 * the picker's first province and city.
 */
package com.bramezo.pwg.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bramezo.pwg.AppTestBase;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.swipelistview.SwipeController;
import com.bramezo.pwg.swipelistview.SwipeMenuListView;
import com.bramezo.pwg.ui.AboutActivity;
import com.bramezo.pwg.ui.PersonalActivity;
import com.bramezo.pwg.ui.WebviewActivity;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.mall.StoreActivity;
import com.bramezo.pwg.util.DeviceInfo;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class AddressJobsTest extends AppTestBase {

	/** Calls the server with the app's session, as the app's tasks do. */
	static JSONObject api(String method, String rdata) throws Exception {
		// Same form fields as the account tests send, with the session cookie of the running app.
		return new JSONObject(ApiClient.request(Arrays.asList(new BasicNameValuePair("method", method),
				new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"),
				new BasicNameValuePair("rtime", "" + System.currentTimeMillis()),
				new BasicNameValuePair("rdata", rdata)), BaseApplication.getInstance().getCookieStore()));
	}

	/** The region list that the home screen keeps on its first run (region/full under DATA_KEY). */
	static void keepRegions() throws Exception {
		// Requests region/full without a session and without rtime, and saves the raw response
		// string under DATA_KEY through BaseActivity.SaveDate, the stored data the region picker
		// reads.
		BaseActivity.SaveDate(BaseApplication.getInstance(), AppConstants.DATA_KEY,
				ApiClient.request(Arrays.asList(new BasicNameValuePair("method", "region/full"),
						new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"), new BasicNameValuePair("rdata", "[]"))));
	}

	static View row(ListView list, int position) {
		// Builds a fresh view for the position from the adapter with no view to reuse, so clicks
		// on it run the listeners the adapter attached to that row.
		return list.getAdapter().getView(position, null, list);
	}

	static void clickDialog(int which) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
		// Idling the main looper lets work the button handler posted run before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks the first province and its first city (广东省 广州市) in the region picker. */
	static void pickRegion(Activity screen, int regionLayout) {
		click(screen, regionLayout);
		assertEquals("选择所在地区", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The positive button accepts the picker's default selection, which is the first province
		// and its first city.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
	}

	/** The address list, make another address the default, delete one, pick one for an order. */
	@Test
	public void addresses() throws Exception {
		login();
		// Added through the server so the list holds two addresses: the seeded default first, then
		// this one.
		api("my_address/add", "{\"consignee\":\"小李\",\"region_id\":\"7\",\"region_name\":\"北京市 东城区\","
				+ "\"address\":\"长安街2号\",\"phone_mob\":\"13700000000\"}");
		AddressActivity list = launch(AddressActivity.class, new Intent());
		ListView view = (ListView) list.findViewById(R.id.listView);
		waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == 2);
		View first = row(view, 0);
		assertEquals("小明", ((TextView) first.findViewById(R.id.item_address_name_tv)).getText().toString());
		assertEquals("[默认]广东省 深圳市 南山区科技园1号",
				((TextView) first.findViewById(R.id.item_address_addr_tv)).getText().toString());

		// The checkbox on the second row makes it the default; the server then reports is_default
		// "1" at index 1.
		row(view, 1).findViewById(R.id.cb_is_default).performClick();
		waitForToast("设置成功！");
		assertEquals("1", api("my_address/index", "[]").getJSONArray("data").getJSONObject(1).getString("is_default"));

		// The row view is a SwipeController; once its menu is open, child 1 is the menu and its
		// child 0 the delete item, which asks for confirmation first.
		SwipeController swiped = (SwipeController) row(view, 0);
		swiped.smoothOpenMenu();
		((ViewGroup) swiped.getChildAt(1)).getChildAt(0).performClick();
		assertEquals("确定要删除吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		waitForToast("删除地址成功！");
		// After deletion the adapter holds one row and the server keeps only the added address.
		assertEquals(1, view.getAdapter().getCount());
		JSONArray left = api("my_address/index", "[]").getJSONArray("data");
		assertEquals(1, left.length());
		assertEquals("小李", left.getJSONObject(0).getString("consignee"));

		// pick mode, as the order screens open it
		AddressActivity pick = launch(AddressActivity.class,
				new Intent().putExtra("addr", true).putExtra("adressId", "1"));
		// Pick mode is set by the addr and adressId extras; tapping a row's content returns the
		// Address under "address" with RESULT_OK instead of opening the editor.
		ListView pickList = (ListView) pick.findViewById(R.id.listView);
		waitFor(() -> pickList.getAdapter() != null && pickList.getAdapter().getCount() == 1);
		row(pickList, 0).findViewById(R.id.rl_content).performClick();
		assertTrue(pick.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
		assertEquals("小李", ((Address) shadowOf(pick).getResultIntent().getSerializableExtra("address")).getConsignee());
	}

	/** Add an address with the region picker, saved and made the default. */
	@Test
	public void addAddressWithRegionPicker() throws Exception {
		login();
		keepRegions();
		AddressAddActivity add = launch(AddressAddActivity.class, new Intent());
		((EditText) add.findViewById(R.id.cosignee_input)).setText("小王");
		((EditText) add.findViewById(R.id.mobile_input)).setText("13600000000");
		((EditText) add.findViewById(R.id.address_detail_input)).setText("天河路3号");
		pickRegion(add, R.id.address_region_ll);
		assertEquals("广东省 广州市", text(add, R.id.region_text));

		// This button saves and makes the address default; the saved entry is index 1, after the
		// seeded one, with region id 3 from the picked region.
		click(add, R.id.save_set_default_address_ibtn);
		waitForToast("设置成功！");
		assertTrue(add.isFinishing());
		JSONObject saved = api("my_address/index", "[]").getJSONArray("data").getJSONObject(1);
		assertEquals("小王", saved.getString("consignee"));
		assertEquals("3", saved.getString("region_id"));
		assertEquals("广东省 广州市", saved.getString("region_name"));
		assertEquals("1", saved.getString("is_default"));
	}

	/** Each input check of the address form, in screen order, with its message. */
	@Test
	public void addressInputChecks() throws Exception {
		keepRegions();
		// No login here: each check refuses on the screen before any request, so no session is
		// needed.
		AddressAddActivity add = launch(AddressAddActivity.class, new Intent());
		click(add, R.id.save_address_ibtn);
		waitForToast("收货人不能为空！");
		((EditText) add.findViewById(R.id.cosignee_input)).setText("小王");
		click(add, R.id.save_address_ibtn);
		waitForToast("联系方式不能为空！");
		((EditText) add.findViewById(R.id.mobile_input)).setText("2360000000");
		click(add, R.id.save_address_ibtn);
		waitForToast("您输入的手机号不合法");
		((EditText) add.findViewById(R.id.mobile_input)).setText("13600000000");
		click(add, R.id.save_address_ibtn);
		waitForToast("所在地区不能为空！");
		pickRegion(add, R.id.address_region_ll);
		click(add, R.id.save_address_ibtn);
		waitForToast("详细地址不能为空！");
		assertTrue(!add.isFinishing());
	}

	/** With no addresses ({}) the personal screen offers to add one, and the list stays empty. */
	@Test
	public void noAddressesPromptsToAdd() throws Exception {
		login();
		// Removing the seeded address, id 1, leaves the account with none.
		api("my_address/drop", "{\"addr_id\":\"1\"}");
		PersonalActivity personal = launch(PersonalActivity.class, new Intent());
		click(personal, R.id.address);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "新增地址".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		ShadowAlertDialog prompt = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("新增地址", prompt.getTitle());
		assertEquals("您还未添加收货地址，需要现在添加吗？", prompt.getMessage());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(AddressAddActivity.class.getName(), waitForStarted(personal).getComponent().getClassName());

		AddressActivity list = launch(AddressActivity.class, new Intent());
		ListView view = (ListView) list.findViewById(R.id.listView);
		// Nothing should appear, so there is no condition to wait on: it idles, sleeps 500 ms for
		// background work, idles again, and accepts either no adapter or an empty one.
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view.getAdapter() == null || view.getAdapter().getCount() == 0);
	}

	/** Edit an address from the list, with a newly picked region. */
	@Test
	public void editAddress() throws Exception {
		login();
		keepRegions();
		AddressActivity list = launch(AddressActivity.class, new Intent());
		ListView view = (ListView) list.findViewById(R.id.listView);
		waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == 1);
		// Tapping a row's content outside pick mode starts the editor, whose fields are filled
		// from the address in that intent.
		row(view, 0).findViewById(R.id.rl_content).performClick();
		Intent opened = waitForStarted(list);
		AddressEditActivity edit = launch(AddressEditActivity.class, opened);
		assertEquals("小明", text(edit, R.id.cosignee_edit_input));
		assertEquals("南山区科技园1号", text(edit, R.id.address_edit_detail_input));

		((EditText) edit.findViewById(R.id.address_edit_detail_input)).setText("天河路8号");
		pickRegion(edit, R.id.address_region_edit_ll);
		click(edit, R.id.save_address_ibtn);
		waitForToast("地址修改成功");
		assertTrue(edit.isFinishing());
		// The edit changes the single address in place, so index 0 holds the new detail and the
		// picked region.
		JSONObject saved = api("my_address/index", "[]").getJSONArray("data").getJSONObject(0);
		assertEquals("天河路8号", saved.getString("address"));
		assertEquals("3", saved.getString("region_id"));
		assertEquals("广东省 广州市", saved.getString("region_name"));
	}

	/** Favourite goods and stores, open a store, remove a goods favourite. */
	@Test
	public void favourites() throws Exception {
		login();
		api("my_favorite/add", "{\"type\":\"goods\",\"item_id\":\"1\"}");
		api("my_favorite/add", "{\"type\":\"store\",\"item_id\":\"2\"}");
		CollectionsActivity favs = launch(CollectionsActivity.class, new Intent());
		SwipeMenuListView view = (SwipeMenuListView) favs.findViewById(R.id.collections_listview);
		// The list opens on the goods tab; goodsAdapter is set once the goods list has loaded.
		waitFor(() -> favs.goodsAdapter != null && view.getAdapter().getCount() == 1);

		SwipeController swiped = (SwipeController) row(view, 0);
		swiped.smoothOpenMenu();
		((ViewGroup) swiped.getChildAt(1)).getChildAt(1).performClick();
		waitForToast("取消收藏成功");
		assertEquals(0, view.getAdapter().getCount());
		assertEquals(0, api("my_favorite/index", "{\"type\":\"goods\"}").getJSONObject("data")
				.getJSONArray("collect_goods").length());

		// The store tab swaps storeAdapter into the same list view.
		click(favs, R.id.collections_store_tab);
		waitFor(() -> favs.storeAdapter != null && view.getAdapter().getCount() == 1);
		// performItemClick uses the list's item listener, which opens StoreActivity with the Store
		// under "store".
		view.performItemClick(row(view, 0), 0, 0);
		Intent store = waitForStarted(favs);
		assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
		assertEquals("优选鞋服专营店", ((com.bramezo.pwg.entity.Store) store.getSerializableExtra("store")).getStoreName());
	}

	/** About shows the version and opens the agreement page; the personal screen opens the website. */
	@Test
	public void about() {
		AboutActivity about = launch(AboutActivity.class, new Intent());
		assertEquals(DeviceInfo.getInstance().getVersionName(), text(about, R.id.version_text));
		click(about, R.id.agreement_button);
		Intent page = waitForStarted(about);
		assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
		// The agreement page is opened inside the app through WebviewActivity with the URL under
		// args_url.
		assertEquals(AppConstants.SERVER_ROOT + "html/agreement.html", page.getStringExtra("args_url"));

		PersonalActivity personal = launch(PersonalActivity.class, new Intent());
		click(personal, R.id.web);
		Intent web = waitForStarted(personal);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// The website, by contrast, goes to an outside viewer through ACTION_VIEW on the server
		// root's aside anchor.
		assertEquals(AppConstants.SERVER_ROOT + "#aside", web.getDataString());
	}

	/** A picked city whose name also stands under a later province takes the id under the picked province. */
	@Test
	public void pickedCityResolvesUnderItsProvince() throws Exception {
		// Both provinces have a child with the same city name, id 3 under the first and 5 under
		// the second, so matching by city name alone could take either.
		JSONObject regions = new JSONObject("{\"data\":[{\"id\":\"1\",\"value\":\"中国\",\"children\":["
				+ "{\"id\":\"2\",\"value\":\"北京市\",\"children\":[{\"id\":\"3\",\"value\":\"市辖区\",\"children\":[]}]},"
				+ "{\"id\":\"4\",\"value\":\"天津市\",\"children\":[{\"id\":\"5\",\"value\":\"市辖区\",\"children\":[]}]}]}]}");
		AddressAddActivity add = launch(AddressAddActivity.class, new Intent());
		// onLocationSelected records the picked names; resolveRegionIds then looks them up in the
		// given tree, and the expected id 3 is the city under the picked province.
		add.onLocationSelected("北京市 市辖区", "北京市", "市辖区");
		add.resolveRegionIds(false, regions);
		assertEquals("3", add.regionId);

		// The edit screen reads an Address from the "address" extra, so an empty one is passed to
		// let it start.
		AddressEditActivity edit = launch(AddressEditActivity.class, new Intent().putExtra("address", new Address()));
		edit.onLocationSelected("北京市 市辖区", "北京市", "市辖区");
		edit.resolveRegionIds(regions);
		assertEquals("3", edit.strRegionId);
	}
}
