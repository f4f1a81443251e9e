/*
 * Search screen with a goods tab and a stores tab. Each tab is a pull-to-refresh list whose
 * adapter wraps one of the two list fields. initView requests both result sets at start.
 * parseGoods and parseStores turn the JSON data into entities, replacing the list on page 1 and
 * appending on later pages. Tab clicks only swap which scroll view is visible. search and
 * openStore fetch one store's details and open it in StoreActivity. Fields such as keyword,
 * searchTab and the page counters are package-visible, so the helper objects built with this
 * activity can read and change them.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.GoodsListAdapter;
import com.bramezo.pwg.adapter.StoreAdapter;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Store;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.mall.StoreActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

	protected static final String TAG = SearchActivity.class.getSimpleName();
	
	private TextView goodsTab, storeTab;
	private View goodsIndicator, storeIndicator;
	ScrollView goodsScroll, storeScroll;
	EditText searchInput;
	private TextView cancelButton;
	
	private List<Goods> goodsList;
	private List<Store> storeList;
	PullToRefreshListView goodsListView, storeListView;
	private GoodsListAdapter goodsAdapter;
	private StoreAdapter storeAdapter;
	String keyword;
	SearchMode searchTab;
	/**
	 * These page counters start at 1. The parse methods treat page 1 as a fresh result set and
	 * step a counter back when a later page comes back empty.
	 */
	int goodsPage = 1, storePage = 1;
	
	Intent intent;
	
	AppCookieStore session;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		session = ((BaseApplication)getApplicationContext()).getCookieStore();
		
		// The lists are created before findViewById because the adapters built there hold these
		// same list objects. The adapters' notifyDataSetChanged calls rely on that shared
		// reference.
		goodsList = new ArrayList<Goods>();
		storeList = new ArrayList<Store>();
		
		findViewById();
		initView();
		searchTab = SearchMode.GOOD;
	}

	@Override
	protected void findViewById() {
		goodsTab = (TextView)findViewById(R.id.search_tab_goods);
		storeTab = (TextView)findViewById(R.id.search_tab_store);
		goodsIndicator = (View)findViewById(R.id.search_v_goods);
		storeIndicator = (View)findViewById(R.id.search_v_store);
		goodsScroll = (ScrollView)findViewById(R.id.search_scroll_goods);
		storeScroll = (ScrollView)findViewById(R.id.search_scroll_store);
		searchInput = (EditText)findViewById(R.id.search_et_query);
		cancelButton = (TextView)findViewById(R.id.search_tv_cancel);
		goodsListView = (PullToRefreshListView)findViewById(R.id.search_goods_list);
		storeListView = (PullToRefreshListView)findViewById(R.id.search_store_list);
		
		goodsAdapter = new GoodsListAdapter(this, goodsList);
		goodsListView.setAdapter(goodsAdapter);
		// The goods and store lists each get their own item-click and refresh listeners, so a pull
		// on one list never touches the other's paging.
		goodsListView.setOnItemClickListener(new SearchResultClickListener(this));
		
		storeAdapter = new StoreAdapter(this, storeList);
		storeListView.setAdapter(storeAdapter);
		storeListView.setOnItemClickListener(new StoreItemClickListener(this));
		
		goodsListView.setOnRefreshListener(new GoodsPageRefreshListener(this));
		storeListView.setOnRefreshListener(new SearchPageRefreshListener(this));
	}

	@Override
	protected void initView() {
		goodsTab.setOnClickListener(this);
		storeTab.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		searchInput.setOnFocusChangeListener(new HintFocusListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		
		// The goods tab is shown first, but both requests are sent at once so each tab already has
		// data when it is opened.
		showGoodsTab();
		requestStores();
		requestGoods();
	}
	
	final void requestGoods() {
		// Neither search request shows a progress dialog, because the fourth argument is false.
		doAsync(new SearchTask(this), new SearchCallback(this), 
				new SearchErrorCallback(this), false, null);
	}

	protected void parseStores(JSONObject json) throws JSONException {
		// getJSONObject and getJSONArray throw before the list is cleared, so a response without
		// data.stores leaves the current stores on screen.
		JSONArray storeArray = json.getJSONObject("data").getJSONArray("stores");
		if (storePage == 1) {
			storeList.clear();
		}
		// Example: storePage 3 with an empty array becomes 2. The list is not cleared because the
		// page is not 1, so the counter points back at the last page that had items.
		if (storeArray.length() == 0 && storePage > 1) {
			storePage --;
		}
		for (int i = 0, count = storeArray.length(); i < count; i++) {
			JSONObject jsonObj = storeArray.getJSONObject(i);
			Store store = new Store();
			// Every key is read with getString, which throws on a missing key. Stores added before
			// the bad entry stay in the list, but the adapter is not notified.
			store.setImage( jsonObj.getString("store_logo") );
			store.setStoreId( jsonObj.getString("store_id") );
			store.setStoreName( jsonObj.getString("store_name") );
			store.setCreditImage(jsonObj.getString("credit_image"));
			store.setCredit(jsonObj.getString("credit_value"));
			storeList.add(store);
		}
		storeAdapter.notifyDataSetChanged();
	}

	
	final void requestStores() {
		doAsync(new SearchStoreTask(this), new SearchStoreCallback(this), 
				new SearchIgnoreErrorCallback(this), false, null);
	}
	
	public void loadMore() {
		// The refresh work runs after a 20 ms delay on the inherited handler rather than inside
		// the caller.
		mHandler.postDelayed(new SearchRefreshRunnable(this), 20);
	}

	protected void parseGoods(JSONObject json) throws JSONException {
		// getJSONObject and getJSONArray throw before the list is cleared, so a response without
		// data.goods_list leaves the current goods on screen.
		JSONArray goodsArray = json.getJSONObject("data").getJSONArray("goods_list");
		if (goodsPage == 1) {
			goodsList.clear();
		}
		// Example: goodsPage 1 clears the list and adds, say, 10 items. goodsPage 2 appends its
		// items. An empty goodsPage 3 steps the counter back to 2.
		if (goodsArray.length() == 0 && goodsPage > 1) {
			goodsPage --;
		}
		for (int i = 0, count = goodsArray.length(); i < count; i++) {
			JSONObject jsonObj = goodsArray.getJSONObject(i);
			Goods goods = new Goods();
			goods.setSmallImageUrl( jsonObj.getString("default_image") );
			goods.setGoodsName( jsonObj.getString("goods_name") );
			goods.setGoodsId( jsonObj.getString("goods_id") );
			goods.setPrice(jsonObj.getString("price"));
			goodsList.add(goods);
		}
		goodsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_tv_cancel:
			finish();
			break;
			
		case R.id.search_tab_goods:
			// Switching tabs only records the mode and changes visibility. It sends no new
			// request, and each tab keeps its own list and page.
			searchTab = SearchMode.GOOD;
			showGoodsTab();
			break;
			
		case R.id.search_tab_store:
			searchTab = SearchMode.STORE;
			showStoreTab();
			break;
			
		default:
			break;
		}
	}
	
	private void showGoodsTab() {
		// The selected tab's text and underline share one highlight colour. The other tab gets
		// black text and a neutral underline.
		goodsTab.setTextColor(Color.rgb(254, 99, 69));
		storeTab.setTextColor(Color.BLACK);
		goodsIndicator.setBackgroundColor(Color.rgb(254, 99, 69));
		storeIndicator.setBackgroundColor(Color.rgb(238, 238, 238));
		
		goodsScroll.setVisibility(View.VISIBLE);
		storeScroll.setVisibility(View.GONE);
	}
	
	private void showStoreTab() {
		goodsTab.setTextColor(Color.BLACK);
		storeTab.setTextColor(Color.rgb(254, 99, 69));
		goodsIndicator.setBackgroundColor(Color.rgb(238, 238, 238));
		storeIndicator.setBackgroundColor(Color.rgb(254, 99, 69));
		
		goodsScroll.setVisibility(View.GONE);
		storeScroll.setVisibility(View.VISIBLE);
	}
	
	void search(String word) {
		// Errors from the store lookup are handed to IgnoreErrorCallback, and no progress dialog
		// is shown.
		doAsync(new StoreIndexTask(this, word), new StoreIndexCallback(this), 
				new IgnoreErrorCallback(this), false, null);
	}

	protected void openStore(JSONObject json) throws JSONException {
		Store store = new Store();
		// Only count, id, name and categories are copied from data.store. Any other Store fields
		// stay at their defaults in StoreActivity.
		JSONObject info = json.getJSONObject("data").getJSONObject("store");
		store.setGoodsCount(info.getString("goods_count"));
		store.setStoreId(info.getString("store_id"));
		store.setStoreName(info.getString("store_name"));
		store.setGoodsCate(info.getString("store_gcates"));
		
		intent = new Intent(this, StoreActivity.class);
		// Passing the Store object as an extra requires Store to be Serializable or Parcelable.
		intent.putExtra("store", store);
		startActivity(intent);
	}
}
