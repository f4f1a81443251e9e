/*
 * Robolectric tests that launch the browsing screens against the test server, act as a user would,
 * and check lists, started intents, web views and toasts. Screens are started with launch().
 * list() finds each list view inside its PullToRefresh wrapper. rows(), row(), rowText() and
 * clickRow() work on the adapter with header and footer rows taken out. Each action that posts
 * work is followed by idling the main looper or by waitFor(), so server answers reach the views
 * before the asserts run. Two tests hold the lock on the shared server object so its replies come
 * only after both taps.
 */
package com.bramezo.pwg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bramezo.pwg.AppTestBase;
import com.bramezo.pwg.R;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Ad;
import com.bramezo.pwg.entity.Article;
import com.bramezo.pwg.entity.GoodsListInfo;
import com.bramezo.pwg.entity.Store;
import com.bramezo.pwg.ui.mall.GoodsDetailActivity;
import com.bramezo.pwg.ui.mall.GoodsJobsTest;
import com.bramezo.pwg.ui.mall.GoodsListActivity;
import com.bramezo.pwg.ui.mall.InnerWebViewActivity;
import com.bramezo.pwg.ui.mall.StoreActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** Browsing jobs: search, category lists, news and web pages. */
public class BrowseJobsTest extends AppTestBase {

	/** Search goods and stores by tab and keyword; a goods row opens its detail, a store row its store. */
	@Test
	public void searchGoodsAndStores() {
		// Region "0" goes in as a string extra. Before any keyword the screen lists six goods and
		// three stores, and the wait needs both so neither list is checked half loaded.
		SearchActivity search = launch(SearchActivity.class, new Intent().putExtra("region_id", "0"));
		ListView goods = list(search, R.id.search_goods_list), stores = list(search, R.id.search_store_list);
		waitFor(() -> rows(goods) == 6 && rows(stores) == 3);

		// The keyword 纯棉 cuts the goods list from six rows to two. The second match is goods 4,
		// whose id reaches the detail screen as the goodsId extra.
		search(search, R.id.search_et_query, "纯棉");
		waitFor(() -> rows(goods) == 2);
		assertEquals("纯棉男士商务袜", rowText(goods, 0, R.id.name));
		clickRow(goods, 1);
		assertEquals("4", assertStarted(search, GoodsDetailActivity.class).getStringExtra("goodsId"));

		// The store tab only swaps which scroll view is shown; the same query box then searches
		// stores.
		click(search, R.id.search_tab_store);
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_scroll_store).getVisibility());
		assertEquals(View.GONE, search.findViewById(R.id.search_scroll_goods).getVisibility());
		search(search, R.id.search_et_query, "鞋");
		waitFor(() -> rows(stores) == 1);
		assertEquals("优选鞋服专营店", rowText(stores, 0, R.id.store_title));
		// The store search leaves the goods list as the earlier keyword left it, at two rows.
		assertEquals(2, rows(goods));
		clickRow(stores, 0);
		// The tapped store travels as a Serializable extra, so its id, name and goods count are
		// read back from the object itself.
		Store store = (Store) assertStarted(search, StoreActivity.class).getSerializableExtra("store");
		assertEquals("2", store.getStoreId());
		assertEquals("优选鞋服专营店", store.getStoreName());
		assertEquals("2", store.getGoodsCount());

		click(search, R.id.search_tv_cancel);
		assertTrue(search.isFinishing());
	}

	/** A category ad's goods in the grid, sorted four ways, and in the one-by-one pager. */
	@Test
	public void categoryGoodsList() {
		// Category 5 has two goods; categoryAd wraps the id in an Ad of type gcategory.
		GoodsListActivity screen = launch(GoodsListActivity.class, categoryAd("5"));
		AbsListView grid = list(screen, R.id.goods_list_grid_view);
		waitFor(() -> rows(grid) == 2);
		assertEquals("不锈钢保温杯", rowText(grid, 0, R.id.good_title));
		// sorts[i] and first[i] pair each sort button with the name expected in the first grid
		// cell after it. The default sort puts 不锈钢保温杯 back on top.
		int[] sorts = {R.id.goods_list_tv_hot, R.id.goods_list_tv_price, R.id.goods_list_tv_sales, R.id.goods_list_tv_default};
		String[] first = {"桌面收纳盒", "桌面收纳盒", "桌面收纳盒", "不锈钢保温杯"};
		for (int i = 0; i < sorts.length; i++) {
			// Copied into a local so the lambda captures an effectively final value.
			String name = first[i];
			click(screen, sorts[i]);
			// Waiting for the name as well as the count stops the old order, which also has two
			// rows, from passing the check.
			waitFor(() -> rows(grid) == 2 && name.equals(rowText(grid, 0, R.id.good_title)));
		}
		// After the loop the default sort is active, and grid cell 1 is goods 6.
		clickRow(grid, 1);
		assertEquals("6", assertStarted(screen, GoodsDetailActivity.class).getStringExtra("goodsId"));

		// The right title button switches to the one-by-one pager. Once the pager is built, tv_to
		// shows the total, 2, and tv_from the position, 1.
		click(screen, R.id.btn_right1_image);
		waitFor(() -> screen.findViewById(R.id.tv_to) != null && "2".equals(text(screen, R.id.tv_to)));
		assertEquals("1", text(screen, R.id.tv_from));
		click(screen, R.id.btn_price);
		// The price sort reloads the pager behind the busy bar. The extra 100 ms lets the pager
		// lay out its pages before one is read.
		waitFor(() -> screen.findViewById(R.id.pbbusy).getVisibility() == View.GONE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
		assertEquals(2, pager.getAdapter().getCount());
		// The image on the pager's first child opens goods 6, the same goods the grid's second
		// cell opened.
		pager.getChildAt(0).findViewById(R.id.iv_goods).performClick();
		assertEquals("6", assertStarted(screen, GoodsDetailActivity.class).getStringExtra("goodsId"));
	}

	/** The news tab lists articles newest first; a row opens the article in the in-app web page. */
	@Test
	public void newsListOpensArticle() {
		// The news screen needs no extras and lists three articles.
		NewsActivity news = launch(NewsActivity.class, new Intent());
		ListView list = list(news, R.id.news_list_view);
		waitFor(() -> rows(list) == 3);
		assertEquals("积分商城上新啦", rowText(list, 0, R.id.item_news_name_tv));
		// The row's rl_parent view carries the click handler, so it is clicked directly instead of
		// going through the list's item click.
		row(list, 1).findViewById(R.id.rl_parent).performClick();
		Intent web = assertStarted(news, InnerWebViewActivity.class);
		assertEquals("2", web.getStringExtra("webID"));
		// The article address is SERVER_URL plus query parameters ending in the article id;
		// article 2 gives article_id=2.
		String url = AppConstants.SERVER_URL + "?app=article&act=view&article_id=2";
		assertEquals(url, web.getStringExtra("webUrl"));

		// The intent the news list started is launched as it is, so the title, loaded URL and
		// share button come only from its extras.
		InnerWebViewActivity page = launch(InnerWebViewActivity.class, web);
		assertEquals("纯棉衣物的洗涤小窍门", text(page, R.id.title_text));
		assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
		assertEquals(View.VISIBLE, page.findViewById(R.id.title_share).getVisibility());

		// The back icon of this screen starts the news search screen.
		click(news, R.id.iv_back);
		assertStarted(news, SearchNewsActivity.class);
	}

	/** Searching news by keyword lists the matches; a match opens the article page. */
	@Test
	public void searchNews() {
		SearchNewsActivity search = launch(SearchNewsActivity.class, new Intent());
		// 跑步 matches one article, which opens the article page by its address with article_id=1.
		search(search, R.id.news_search_et_query, "跑步");
		ListView list = (ListView) search.findViewById(R.id.news_lv_h_article);
		waitFor(() -> rows(list) == 1);
		assertEquals("如何挑选一双合适的跑步鞋", rowText(list, 0, R.id.item_news_name_tv));
		row(list, 0).findViewById(R.id.rl_parent).performClick();
		Intent web = assertStarted(search, InnerWebViewActivity.class);
		assertEquals(AppConstants.SERVER_URL + "?app=article&act=view&article_id=1", web.getStringExtra("webUrl"));
		click(search, R.id.news_search_back);
		assertTrue(search.isFinishing());
	}

	/** Started with the article it reads, the page shows it and its related goods, which open their detail. */
	@Test
	public void articlePageWithRelatedGoods() {
		// The Article goes in as the article extra and the page shows it directly; only the
		// related goods are awaited.
		NewsDetailsActivity page = launch(NewsDetailsActivity.class, new Intent().putExtra("article", article("2")));
		assertEquals("纯棉衣物的洗涤小窍门", text(page, R.id.article_title));
		assertEquals("2024-06-01", text(page, R.id.article_date));
		// The content's markup, link included, is shown as text, so only the words remain; trim
		// drops the whitespace around them.
		assertEquals("冷水手洗", text(page, R.id.article_content).trim());
		// The related goods are children of the first child of goods_scroll_view. Article 2 has
		// two, and the second is goods 4.
		ViewGroup strip = (ViewGroup) ((ViewGroup) page.findViewById(R.id.goods_scroll_view)).getChildAt(0);
		waitFor(() -> strip.getChildCount() == 2);
		assertEquals(View.VISIBLE, page.findViewById(R.id.goods_layout).getVisibility());
		strip.getChildAt(1).performClick();
		assertEquals("4", assertStarted(page, GoodsDetailActivity.class).getStringExtra("goodsId"));

		// Article 3 has no related goods, so the goods block is hidden once the answer comes.
		NewsDetailsActivity noGoods = launch(NewsDetailsActivity.class, new Intent().putExtra("article", article("3")));
		waitFor(() -> noGoods.findViewById(R.id.goods_layout).getVisibility() == View.GONE);
		click(noGoods, R.id.btn_back);
		assertTrue(noGoods.isFinishing());
	}

	/** In-app web page (URL or text), web view screen by extras and by deep link, scan result page. */
	@Test
	public void webPages() {
		// Type txt makes the page load webTxt as data instead of opening an address, and the share
		// button stays hidden.
		InnerWebViewActivity inner = launch(InnerWebViewActivity.class, new Intent().putExtra("type", "txt")
				.putExtra("webTxt", "<p>说明</p>").putExtra("webTitle", "积分说明"));
		assertEquals("积分说明", text(inner, R.id.title_text));
		assertEquals("<p>说明</p>", shadowOf(webView(inner)).getLastLoadDataWithBaseURL().data);
		assertEquals(View.GONE, inner.findViewById(R.id.title_share).getVisibility());
		click(inner, R.id.title_back);
		assertTrue(inner.isFinishing());

		// WebviewActivity takes its address and title from the args_url and args_title extras.
		WebviewActivity web = launch(WebviewActivity.class, new Intent().putExtra("args_url", "http://127.0.0.1:8765/html/promo.html")
				.putExtra("args_title", "用户协议"));
		assertEquals("用户协议", text(web, R.id.tv_navi_text));
		assertEquals("http://127.0.0.1:8765/html/promo.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		// With no page behind it, ll_floating_back only shows 已经到首页了 and leaves the screen open.
		click(web, R.id.ll_floating_back);
		assertEquals("已经到首页了", ShadowToast.getTextOfLatestToast());
		click(web, R.id.navi_ll_back);
		assertTrue(web.isFinishing());

		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.bramezo.pwg://webview_url?uid=www.example.com/a"));
		assertEquals(WebviewActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(link, 0).activityInfo.name);
		WebviewActivity linked = launch(WebviewActivity.class, link);
		assertEquals("http://www.example.com/a", shadowOf((WebView) linked.findViewById(R.id.webview)).getLastLoadedUrl());

		// id 1 shows the scanned value as text under the 扫描结果 title. id 2 treats the value as
		// markup and loads it into a web view with SERVER_URL as the base URL.
		ResultActivity text = launch(ResultActivity.class, new Intent().putExtra("value", "6901234567890").putExtra("id", 1));
		assertEquals("扫描结果", text(text, R.id.titleTV));
		assertEquals("6901234567890", text(text, R.id.result_content_text));
		ResultActivity html = launch(ResultActivity.class, new Intent().putExtra("value", "<b>溯源</b>").putExtra("id", 2));
		assertEquals(AppConstants.SERVER_URL, shadowOf((WebView) html.findViewById(R.id.webview_content_result)).getLastLoadDataWithBaseURL().baseUrl);
		// Going back from the result sets RESULT_CANCELED and finishes.
		click(html, R.id.title_go_back_ll);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(html).getResultCode());
		assertTrue(html.isFinishing());
	}

	/** Pulling up past the last page keeps the list as it was. */
	@Test
	public void pagingPastTheLastPageKeepsTheList() {
		// With no extras the search still lists six goods, which fill the only page.
		SearchActivity search = launch(SearchActivity.class, new Intent());
		ListView goods = list(search, R.id.search_goods_list);
		waitFor(() -> rows(goods) == 6);
		// A pull past the last page must leave goodsPage at 1 and the six rows unchanged.
		pullUp(search, R.id.search_goods_list);
		waitFor(() -> search.goodsPage == 1);
		assertEquals(6, rows(goods));

		GoodsListActivity screen = launch(GoodsListActivity.class, categoryAd("5"));
		AbsListView grid = list(screen, R.id.goods_list_grid_view);
		waitFor(() -> rows(grid) == 2);
		// The category grid holds only its two goods, so a pull from its end adds nothing.
		pullUp(screen, R.id.goods_list_grid_view);
		assertEquals(2, rows(grid));
		click(screen, R.id.btn_right1_image);
		waitFor(() -> screen.findViewById(R.id.tv_to) != null && "2".equals(text(screen, R.id.tv_to)));
		// In pager mode the pull is on the PullToRefresh wrapper of the pager, and the total in
		// tv_to stays at 2.
		pullUp(screen, R.id.pulltorefresh_viewpager);
		waitFor(() -> screen.findViewById(R.id.pbbusy).getVisibility() == View.GONE);
		assertEquals("2", text(screen, R.id.tv_to));

		NewsActivity news = launch(NewsActivity.class, new Intent());
		ListView articles = list(news, R.id.news_list_view);
		waitFor(() -> rows(articles) == 3);
		pullUp(news, R.id.news_list_view);
		// pageNo stays 1, so the three articles are neither replaced nor doubled.
		waitFor(() -> news.pageNo == 1);
		assertEquals(3, rows(articles));
	}

	/** An empty keyword only shows the (hidden) message; no match empties the list; an empty category says so. */
	@Test
	public void emptySearchesAndEmptyCategory() {
		SearchActivity search = launch(SearchActivity.class, new Intent());
		ListView goods = list(search, R.id.search_goods_list);
		waitFor(() -> rows(goods) == 6);
		// An empty keyword is checked only through the latest toast, whose text is empty.
		search(search, R.id.search_et_query, "");
		assertEquals("", ShadowToast.getTextOfLatestToast());
		search(search, R.id.search_et_query, "没有这种商品");
		// A keyword with no match replaces the six rows with none.
		waitFor(() -> rows(goods) == 0);

		// Category 99 has no goods, so the screen reports this in a toast.
		launch(GoodsListActivity.class, categoryAd("99"));
		waitForToast("当前分类暂无商品");

		SearchNewsActivity news = launch(SearchNewsActivity.class, new Intent());
		ListView list = (ListView) news.findViewById(R.id.news_lv_h_article);
		search(news, R.id.news_search_et_query, "没有这种文章");
		// The adapter appears only once the answer comes, so waiting for it stops an unloaded list
		// from counting as empty.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(0, rows(list));
	}

	/**
	 * Builds the intent a category ad opens GoodsListActivity with. The Ad's data is the category
	 * id and its region is "0".
	 */
	private static Intent categoryAd(String cateId) {
		Ad ad = new Ad();
		ad.setType("gcategory");
		ad.setData(cateId);
		ad.setRegionId("0");
		return new Intent().putExtra("ad", ad);
	}

	/**
	 * The article with the given id, a fixed title, add_time as a string of seconds since the
	 * epoch, and content with a link to show that markup is dropped.
	 */
	private static Article article(String id) {
		Article a = new Article();
		a.setArticle_id(id);
		a.setTitle("纯棉衣物的洗涤小窍门");
		a.setAdd_time("1717243200");
		a.setContent("<p>冷水<a href=\"http://127.0.0.1:8765/\">手洗</a></p>");
		return a;
	}

	/**
	 * Types the word, fires the search action the soft keyboard would send, then idles the main
	 * looper so the posted work runs.
	 */
	private static void search(Activity screen, int inputId, String word) {
		EditText input = (EditText) screen.findViewById(inputId);
		input.setText(word);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the user's pull from the end of the list does: the list must let them pull there. */
	@SuppressWarnings("unchecked")
	private static void pullUp(Activity screen, int id) {
		// A list that cannot pull from its end never gets this call, so the footer mode is
		// asserted first. The pull-up listener is then called straight from the private
		// mOnRefreshListener2 field, without a touch gesture.
		PullToRefreshBase<View> view = (PullToRefreshBase<View>) screen.findViewById(id);
		assertTrue(view.getMode().showFooterLoadingLayout());
		((PullToRefreshBase.OnRefreshListener2<View>) ReflectionHelpers.getField(view, "mOnRefreshListener2"))
				.onPullUpToRefresh(view);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Takes the next intent the activity started, checks its target class, and returns it so its
	 * extras can be checked.
	 */
	private static Intent assertStarted(Activity from, Class<?> type) {
		Intent next = waitForStarted(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * The web view is read as the first child of the fl_web container rather than by id.
	 */
	private static WebView webView(InnerWebViewActivity page) {
		return (WebView) ((ViewGroup) page.findViewById(R.id.fl_web)).getChildAt(0);
	}

	/**
	 * The caller's variable type picks T, so one helper serves ListView callers and other
	 * AbsListView callers alike; a wrong type throws ClassCastException at the call.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends AbsListView> T list(Activity screen, int id) {
		return (T) ((PullToRefreshBase<?>) screen.findViewById(id)).getRefreshableView();
	}

	/**
	 * Only ListView has header rows; other AbsListView types count none.
	 */
	private static int headers(AbsListView list) {
		return list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
	}

	/**
	 * A ListView counts its header and footer views in its adapter, so they are taken off. For
	 * example, six goods with one header and one footer give an adapter count of 8 and six rows.
	 * No adapter yet counts as 0.
	 */
	private static int rows(AbsListView list) {
		int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - headers(list) - footers;
	}

	/**
	 * Builds the row from the adapter with no view to reuse, so it is a fresh view, not the one on
	 * screen. The index is shifted past any header rows.
	 */
	private static View row(AbsListView list, int index) {
		return list.getAdapter().getView(index + headers(list), null, list);
	}

	private static String rowText(AbsListView list, int index, int id) {
		return ((TextView) row(list, index).findViewById(id)).getText().toString();
	}

	/**
	 * Passes the header-shifted position and the adapter's item id, as a real tap on the list
	 * would, then idles so the started intent is recorded.
	 */
	private static void clickRow(AbsListView list, int index) {
		int position = index + headers(list);
		list.performItemClick(row(list, index), position, list.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A deep link keeps its https address, and one without a uid opens an empty page. */
	@Test
	public void webviewDeepLinkKeepsHttpsAndNeedsNoUid() {
		WebviewActivity secure = launch(WebviewActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("com.bramezo.pwg://webview_url?uid=https://www.example.com/a")));
		assertEquals("https://www.example.com/a", shadowOf((WebView) secure.findViewById(R.id.webview)).getLastLoadedUrl());
		// With no uid the web view loads the empty string.
		WebviewActivity bare = launch(WebviewActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("com.bramezo.pwg://webview_url")));
		assertEquals("", shadowOf((WebView) bare.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	/** A scan result that is markup, not an address, is shown without scripts or file access. */
	@Test
	public void scanResultMarkupRunsNoScripts() {
		ResultActivity html = launch(ResultActivity.class, new Intent().putExtra("value", "<b>溯源</b>").putExtra("id", 2));
		WebView page = (WebView) html.findViewById(R.id.webview_content_result);
		// The result web view's settings have JavaScript and file access both off.
		assertEquals(false, page.getSettings().getJavaScriptEnabled());
		assertEquals(false, page.getSettings().getAllowFileAccess());
	}

	/** A sort tapped while another sort's goods are on the way shows only its own goods, in the grid and in the pager. */
	@Test
	public void aSortTappedWhileLoadingShowsOnlyItsGoods() throws Exception {
		GoodsListActivity screen = launch(GoodsListActivity.class, categoryAd("5"));
		AbsListView grid = list(screen, R.id.goods_list_grid_view);
		waitFor(() -> rows(grid) == 2);
		// The server answers once the block ends, after both taps.
		synchronized (server) {
			click(screen, R.id.goods_list_tv_hot);
			click(screen, R.id.goods_list_tv_default);
		}
		// settle lets both late answers arrive and be handled before the checks.
		GoodsJobsTest.settle();
		assertEquals(2, rows(grid));
		assertEquals("不锈钢保温杯", rowText(grid, 0, R.id.good_title));

		click(screen, R.id.btn_right1_image);
		waitFor(() -> screen.findViewById(R.id.tv_to) != null && "2".equals(text(screen, R.id.tv_to)));
		synchronized (server) {
			click(screen, R.id.btn_hot);
			// The pager lays out again before the goods come.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			click(screen, R.id.btn_def);
		}
		GoodsJobsTest.settle();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
		// The pager's items are read from its adapter's data field, which holds what the pager
		// shows whether or not its pages are laid out.
		List<GoodsListInfo> shown = ReflectionHelpers.getField(pager.getAdapter(), "data");
		assertEquals(2, shown.size());
		assertEquals("不锈钢保温杯", shown.get(0).getName());
		assertEquals("2", text(screen, R.id.tv_to));
	}

	/** A failed pull-up ends the pull (and the busy bar), and the next pull-up loads page 2, in the grid and in the pager. */
	@Test
	public void aFailedPullUpIsEndedAndPage2ComesNext() throws Exception {
		// Ten copies of the fifth goods entry, with ids 100 to 109, are added on the server.
		// Category 5 then shows ten rows on its first page, and page 2 adds the rest.
		List<JSONObject> goods = ReflectionHelpers.getField(server, "goods");
		for (int i = 0; i < 10; i++) {
			goods.add(new JSONObject(goods.get(4).toString()).put("goods_id", String.valueOf(100 + i)));
		}
		GoodsListActivity screen = launch(GoodsListActivity.class, categoryAd("5"));
		AbsListView grid = list(screen, R.id.goods_list_grid_view);
		waitFor(() -> rows(grid) == 10);
		PullToRefreshBase<?> gridPull = (PullToRefreshBase<?>) screen.findViewById(R.id.goods_list_grid_view);
		// With the server down, the pull must still stop refreshing instead of staying stuck.
		GoodsJobsTest.serverDown(server, true);
		// A pull from the end, as the list does on release: it shows refreshing, then calls its listener.
		gridPull.setRefreshing(false);
		GoodsJobsTest.pullUp(gridPull);
		GoodsJobsTest.settle();
		assertFalse(gridPull.isRefreshing());
		GoodsJobsTest.serverDown(server, false);
		gridPull.setRefreshing(false);
		GoodsJobsTest.pullUp(gridPull);
		GoodsJobsTest.settle();
		// The retry asks for page 2 again, so the two remaining goods are appended: 10 + 2 = 12.
		assertEquals(12, rows(grid));

		click(screen, R.id.btn_right1_image);
		// In pager mode the first page brings ten goods, so tv_to reads 10 until page 2 comes.
		waitFor(() -> screen.findViewById(R.id.tv_to) != null && "10".equals(text(screen, R.id.tv_to)));
		PullToRefreshBase<?> pagerPull = (PullToRefreshBase<?>) screen.findViewById(R.id.pulltorefresh_viewpager);
		GoodsJobsTest.serverDown(server, true);
		pagerPull.setRefreshing(false);
		GoodsJobsTest.pullUp(pagerPull);
		GoodsJobsTest.settle();
		assertFalse(pagerPull.isRefreshing());
		// The busy bar must be hidden after the failure as well.
		assertEquals(View.GONE, screen.findViewById(R.id.pbbusy).getVisibility());
		GoodsJobsTest.serverDown(server, false);
		pagerPull.setRefreshing(false);
		GoodsJobsTest.pullUp(pagerPull);
		GoodsJobsTest.settle();
		// The total moves from 10 to 12 once page 2 is in.
		assertEquals("12", text(screen, R.id.tv_to));
	}

	/** Back from a followed link to a page opened by its address shows that page, not an empty text page. */
	@Test
	public void backToAPageOpenedByAddressKeepsIt() {
		String url = AppConstants.SERVER_URL + "?app=article&act=view&article_id=2";
		// Opened by address alone, with no type or text extras.
		InnerWebViewActivity page = launch(InnerWebViewActivity.class, new Intent().putExtra("webUrl", url));
		WebView web = webView(page);
		// The page, then the link followed from it, in the web view's history.
		shadowOf(web).pushEntryToHistory(url);
		shadowOf(web).pushEntryToHistory("http://127.0.0.1:8765/html/promo.html");
		// With history behind it, back returns true inside the web view. No text page is loaded,
		// so no loadDataWithBaseURL call is recorded.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
	}
}
