/*
 * Shows the user's favorite goods and favorite stores in one swipe-menu list, with two tabs to
 * switch between them. Selecting a tab recolors both tabs and their indicator bars, then starts an
 * asynchronous fetch for that type ("goods" or "store"). parseCollections turns such a response
 * into the matching list and installs a new adapter, item-click listener, swipe-menu creator and
 * swipe listeners on the shared list view, so the list shows whichever response was parsed last.
 * loadStore and removeCollection start further requests, and openStore turns a store response into
 * a Store and launches StoreActivity.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.GoodsListAdapter;
import com.bramezo.pwg.adapter.StoreAdapter;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Store;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.swipelistview.SwipeMenuListView;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.mall.StoreActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏夹
 *
 */
public class CollectionsActivity extends BaseActivity implements OnClickListener {
	protected static final String TAG = CollectionsActivity.class.getSimpleName();

	private ImageButton backButton;
	private SwipeMenuListView listView;

	private TextView goodsTab;
	private TextView storeTab;
	private View goodsIndicator;
	private View storeIndicator;
	
	/**
	 * Adapters are rebuilt on every parse, while the two lists are created once in onCreate and
	 * then cleared and refilled in place.
	 */
	GoodsListAdapter goodsAdapter;
	StoreAdapter storeAdapter;
	List<Goods> goodsList;
	List<Store> storeList;
	
	AppCookieStore manager;
	BaseApplication app;
	Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collections);
		
		app = (BaseApplication) getApplicationContext();
		manager = app.getCookieStore();
		// The lists must exist before initView runs, because initView selects the goods tab, and
		// that starts the first load straight away.
		goodsList = new ArrayList<Goods>();
		storeList = new ArrayList<Store>();

		// View lookup has to come first, since initView registers listeners on the views found
		// here.
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		goodsTab = (TextView) findViewById(R.id.collections_goods_tab);
		storeTab = (TextView) findViewById(R.id.collections_store_tab);
		goodsIndicator = findViewById(R.id.collections_goods_indicator);
		storeIndicator = findViewById(R.id.collections_store_indicator);

		backButton = (ImageButton) findViewById(R.id.collections_back_button);
		listView = (SwipeMenuListView) findViewById(R.id.collections_listview);
	}

	@Override
	protected void initView() {
		goodsTab.setOnClickListener(this);
		storeTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// The goods tab is the initial selection, so opening the screen immediately requests the
		// favorite goods.
		selectGoodsTab();
	}

	/**
	 * 获取收藏列表数据
	 */
	private void loadCollections(String type) {
		// The same type string goes to both the task and the result callback, so a response is
		// parsed into the list of the tab that asked for it.
		CollectionsTask task = new CollectionsTask(this, type);
		FavoriteListCallback callback = new FavoriteListCallback(this, type);
		FavoriteListErrorCallback errorCallback = new FavoriteListErrorCallback(this);
        // Passes false and no message, unlike the password screens, which pass true with a
        // progress string.
        doAsync(task, callback, errorCallback, false, null);
	}
	
	/**
	 * 处理收藏列表数据
	 */
	protected void parseCollections(JSONObject result, String type) throws JSONException {
		JSONArray jsonArray;
		// A response without a "data" object throws JSONException to the caller before either list
		// is touched; a type other than "goods" or "store" reads only this object and changes
		// nothing.
		JSONObject dataObject = result.getJSONObject("data");
		if (type.equals("goods")) {
			JSONObject obj;
			// Clearing first keeps a reload of the same tab from appending duplicate rows.
			goodsList.clear();
			jsonArray = dataObject.getJSONArray("collect_goods");
			for (int i = 0; i < jsonArray.length(); i++) {
				obj = jsonArray.getJSONObject(i);
				Goods item = new Goods();
				// The response gives the image path to be appended to the base URL, for example
				// "a/b.jpg" becomes IMAGE_BASE_URL + "a/b.jpg".
				item.setSmallImageUrl(AppConstants.IMAGE_BASE_URL
						+ obj.getString("default_image"));
				item.setGoodsName(obj.getString("goods_name"));
				item.setGoodsId(obj.getString("goods_id"));
				item.setPrice(obj.getString("price"));
				goodsList.add(item);
			}
			
			// Existing row views are dropped before the adapter is swapped, so rows from the other
			// tab are not reused.
			listView.removeAllViewsInLayout();
			goodsAdapter = new GoodsListAdapter(this, goodsList);
			listView.setAdapter(goodsAdapter);
			// The click, menu and swipe handlers are all replaced together, so the swipe actions
			// match the goods adapter now in place.
			listView.setOnItemClickListener(new GoodsItemClickListener(this));

			GoodsSwipeMenuCreator goodsSwipeMenuCreator = new GoodsSwipeMenuCreator(
					this);
			listView.setMenuCreator(goodsSwipeMenuCreator);
			listView.setOnMenuItemClickListener(new GoodsSwipeMenuListener(this));
			listView.setOnSwipeListener(new GoodsSwipeStateListener(this));
		} else if (type.equals("store")) {
			JSONObject obj;
			storeList.clear();
			jsonArray = dataObject.getJSONArray("collect_store");
			for (int i = 0; i < jsonArray.length(); i++) {
				obj = jsonArray.getJSONObject(i);
				Store item = new Store();
				// Only the store logo gets the base URL prefix; credit_image is stored exactly as
				// the response gives it.
				item.setImage(AppConstants.IMAGE_BASE_URL + obj.getString("store_logo"));
				item.setStoreId(obj.getString("store_id"));
				item.setStoreName(obj.getString("store_name"));
				item.setCreditImage(obj.getString("credit_image"));
				item.setCredit(obj.getString("credit_value"));
				storeList.add(item);
			}

			listView.removeAllViewsInLayout();
			storeAdapter = new StoreAdapter(this, storeList);
			listView.setAdapter(storeAdapter);
			listView.setOnItemClickListener(new StoreItemClickListener(this));

			// step 1. create a MenuCreator
			StoreSwipeMenuCreator storeSwipeMenuCreator = new StoreSwipeMenuCreator(
					this);
			listView.setMenuCreator(storeSwipeMenuCreator);
			// set menu item and swipe listeners
			listView.setOnMenuItemClickListener(new StoreSwipeMenuListener(this));
			listView.setOnSwipeListener(new StoreSwipeStateListener(this));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collections_back_button:
			finish();
			break;
		case R.id.collections_goods_tab:
			selectGoodsTab();
			break;
		case R.id.collections_store_tab:
			selectStoreTab();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 选中商品分页
	 */
	private void selectGoodsTab() {
		// The selected tab gets the accent color rgb(254, 99, 69) for its text and indicator; the
		// other gets black text and a grey rgb(238, 238, 238) indicator.
		goodsTab.setTextColor(Color.rgb(254, 99, 69));
		storeTab.setTextColor(Color.BLACK);

		goodsIndicator.setBackgroundColor(Color.rgb(254, 99, 69));
		storeIndicator.setBackgroundColor(Color.rgb(238, 238, 238));
		loadCollections("goods");
	}

	/**
	 * 选中店铺分页
	 */
	private void selectStoreTab() {
		goodsTab.setTextColor(Color.BLACK);
		storeTab.setTextColor(Color.rgb(254, 99, 69));
		
		goodsIndicator.setBackgroundColor(Color.rgb(238, 238, 238));
		storeIndicator.setBackgroundColor(Color.rgb(254, 99, 69));
		// Every switch to this tab fetches from the server again rather than showing the storeList
		// already held.
		loadCollections("store");
	}

	/**
	 * dp转像素
	 */
	int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
	
	final void loadStore(String storeId) {
		// Uses CollectionsErrorCallback rather than the favorite-list error callback used by
		// loadCollections.
		StoreIndexTask task = new StoreIndexTask(this, storeId);
		StoreIndexCallback callback = new StoreIndexCallback(this);
		CollectionsErrorCallback errorCallback = new CollectionsErrorCallback(this);
        doAsync(task, callback, errorCallback, false, null);
	}
	
	/**
	 * 打开店铺页
	 */
	protected void openStore(JSONObject result) throws JSONException {
		Store store = new Store();
		JSONObject dataObject = result.getJSONObject("data");
		JSONObject obj = dataObject.getJSONObject("store");
		store.setGoodsCount(obj.getString("goods_count"));
		store.setStoreId(obj.getString("store_id"));
		store.setStoreName(obj.getString("store_name"));
		store.setGoodsCate(obj.getString("store_gcates"));
		intent = new Intent(this, StoreActivity.class);
		intent.putExtra("store", store);
		this.startActivity(intent);
	}

	final void removeCollection(String itemId, int position, String type) {
		// Only type and itemId go to the task; the callback also receives the row position.
		DropFavoriteTask task = new DropFavoriteTask(this, type, itemId);
		DropFavoriteCallback callback = new DropFavoriteCallback(this, type, itemId, position);
		DropFavoriteErrorCallback errorCallback = new DropFavoriteErrorCallback(this);
        doAsync(task, callback, errorCallback, false, null);
	}
}
