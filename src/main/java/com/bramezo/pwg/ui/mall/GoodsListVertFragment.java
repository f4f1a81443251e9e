/*
 * Shows a paged, sortable grid of goods for the category and region carried in the host activity's
 * "ad" extra. Each of the four sort tabs clears the shared list, resets the page counter, recolors
 * the tabs and calls doGetGoodsList, which sends a search/index request through doAsync. A
 * successful reply is parsed into the list the adapter displays, moves mPageNum forward and
 * records mTotalPage. Pulling the grid up loads the next page until mPageNum passes mTotalPage,
 * and tapping a cell opens GoodsDetailActivity with that item's id.
 */
package com.bramezo.pwg.ui.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.bramezo.pwg.AsyncFragment;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.LazyGoodsAdapter;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Ad;
import com.bramezo.pwg.entity.GoodsListInfo;
import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListVertFragment extends AsyncFragment implements View.OnClickListener {
	/**
	 * The tag comes from GoodsListActivity's class name, so this fragment's log lines appear under
	 * that activity's tag.
	 */
	static final String TAG = GoodsListActivity.class.getSimpleName();
	/**
	 * The order string sent with each request, where empty means none is sent. The reply callback
	 * compares against it to drop replies for a sort that is no longer shown.
	 */
	String mCurSortMode = "";
	/**
	 * The 1-based page to request next. Each show*List sets it back to 1, and it only moves
	 * forward after a page has been parsed.
	 */
	int mPageNum = 1;
	/**
	 * Page count from the last parsed reply. It starts at 1 so the first pull-up is allowed before
	 * any count is known.
	 */
	int mTotalPage =1;
	private ImageButton mBackBtn;
	private TextView mDefaulTextView, mHotTextView, mPriceTextView, mSaleTextView;
	private View mDefaultView, mHotView, mPriceView, mSaleView;
	PullToRefreshGridView mGoodsListGridView;
	private LazyGoodsAdapter mGridViewAdapter;

	/**
	 * The same list instance is handed to the adapter, and again through setGoods. Sort changes
	 * clear it and each parsed page appends to it.
	 */
	List<GoodsListInfo> mGoodsListInfoList;

	/**
	 * These values are sent verbatim as "order". SORT_DEFAULT is empty, so the default sort omits
	 * the key entirely.
	 */
	private static final String SORT_DEFAULT = "";
	private static final String SORT_HOT = "view asc";
	private static final String SORT_PRICE = "price asc";
	private static final String SORT_SALE = "sales asc";
	/**
	 * Supplies cate_id (getData) and region_id for every request, and is used without a null
	 * check.
	 */
	Ad mAd;
	
	Intent mIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.activity_goods_list, container, false);
		// The host activity's intent must carry extras holding a serializable "ad"; otherwise this
		// line or the first request fails.
		mAd = (Ad)getActivity().getIntent().getExtras().getSerializable("ad");
		// Views must be bound before initView runs, because initView attaches listeners to them
		// and ends by firing the first request.
		findViewById(view);
		initView();
		return view;
	}

	protected void findViewById(View view) {
		mBackBtn = (ImageButton) view.findViewById(R.id.goods_list_back);

		mDefaulTextView = (TextView) view.findViewById(R.id.goods_list_tv_default);
		mHotTextView = (TextView) view.findViewById(R.id.goods_list_tv_hot);
		mPriceTextView = (TextView) view.findViewById(R.id.goods_list_tv_price);
		mSaleTextView = (TextView) view.findViewById(R.id.goods_list_tv_sales);

		mDefaultView = (View) view.findViewById(R.id.goods_list_line_default);
		mHotView = (View) view.findViewById(R.id.goods_list_line_hot);
		mPriceView = (View) view.findViewById(R.id.goods_list_line_price);
		mSaleView = (View) view.findViewById(R.id.goods_list_line_sales);

		mGoodsListGridView = (PullToRefreshGridView) view.findViewById(R.id.goods_list_grid_view);
	}

	protected void initView() {

		mBackBtn.setOnClickListener(this);

		mDefaulTextView.setOnClickListener(this);
		mHotTextView.setOnClickListener(this);
		mPriceTextView.setOnClickListener(this);
		mSaleTextView.setOnClickListener(this);

		mGoodsListInfoList = new ArrayList<GoodsListInfo>();

		// The adapter receives the list and the grid themselves, so changes to mGoodsListInfoList
		// are what it shows after notifyDataSetChanged.
		mGridViewAdapter = new LazyGoodsAdapter(getActivity(), 0, mGoodsListInfoList, mGoodsListGridView);
		mGoodsListGridView.setAdapter(mGridViewAdapter);
		mGoodsListGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
			
		    @Override  
		    public void onItemClick(AdapterView<?> adapter, View view, int position,  
		            long id) {  
		    	mIntent=new Intent(getActivity(),GoodsDetailActivity.class);
		    	// The position indexes the shared list, which holds the same items in the same
		    	// order as the adapter.
		    	mIntent.putExtra("goodsId", mGoodsListInfoList.get(position).getId());
				startActivity(mIntent);
		    }  
		});  

		mGoodsListGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				Log.i(TAG, "上拉刷新数据");
				// Example: the first reply has page_count 3, leaving mPageNum at 2. Pulls then
				// fetch pages 2 and 3, after which mPageNum is 4 and a pull only ends the refresh.
				// With page_count 0, mPageNum 2 already exceeds it.
				if (mPageNum<=mTotalPage) {
					Log.i(TAG, "mTotalPage: "+mTotalPage+", mPageNum: "+mPageNum);
					doGetGoodsList(mCurSortMode);
				}else {
					mGoodsListGridView.onRefreshComplete();
				}
			}
		});

		// Loads page 1 of the default sort as soon as the view is built.
		showDefaultList();
	}

	@Override
	public void onClick(View v) {
		// Only the four sort tabs are matched here.
		switch (v.getId()) {
			case R.id.goods_list_tv_default:
				showDefaultList();
				break;
			case R.id.goods_list_tv_hot:
				showHotList();
				break;
			case R.id.goods_list_tv_price:
				showPriceList();
				break;
			case R.id.goods_list_tv_sales:
				showSaleList();
				break;
			default:

		}

	}

	/**
	 * Each show*List follows the same pattern. It clears the list so pages of the old sort are not
	 * mixed in and restarts at page 1. It paints the chosen tab's text and underline rgb(254, 99,
	 * 69), turns the other labels black and the other underlines rgb(230, 230, 230), then stores
	 * the mode before requesting.
	 */
	private void showDefaultList() {
		mGoodsListInfoList.clear();
		mPageNum=1;
		mDefaulTextView.setTextColor(Color.rgb(254, 99, 69));
		mHotTextView.setTextColor(Color.BLACK);
		mPriceTextView.setTextColor(Color.BLACK);
		mSaleTextView.setTextColor(Color.BLACK);
		mDefaultView.setBackgroundColor(Color.rgb(254, 99, 69));
		mHotView.setBackgroundColor(Color.rgb(230, 230, 230));
		mPriceView.setBackgroundColor(Color.rgb(230, 230, 230));
		mSaleView.setBackgroundColor(Color.rgb(230, 230, 230));
		// The mode is stored before the request so the callback's stale check compares against the
		// new sort.
		mCurSortMode = SORT_DEFAULT;
		doGetGoodsList(mCurSortMode);
	}

	private void showHotList() {
		mGoodsListInfoList.clear();
		mPageNum=1;
		mHotTextView.setTextColor(Color.rgb(254, 99, 69));
		mDefaulTextView.setTextColor(Color.BLACK);
		mPriceTextView.setTextColor(Color.BLACK);
		mSaleTextView.setTextColor(Color.BLACK);
		mHotView.setBackgroundColor(Color.rgb(254, 99, 69));
		mDefaultView.setBackgroundColor(Color.rgb(230, 230, 230));
		mPriceView.setBackgroundColor(Color.rgb(230, 230, 230));
		mSaleView.setBackgroundColor(Color.rgb(230, 230, 230));
		mCurSortMode = SORT_HOT;
		doGetGoodsList(mCurSortMode);
	}

	private void showPriceList() {
		mGoodsListInfoList.clear();
		mPageNum=1;
		mPriceTextView.setTextColor(Color.rgb(254, 99, 69));
		mHotTextView.setTextColor(Color.BLACK);
		mDefaulTextView.setTextColor(Color.BLACK);
		mSaleTextView.setTextColor(Color.BLACK);
		mPriceView.setBackgroundColor(Color.rgb(254, 99, 69));
		mHotView.setBackgroundColor(Color.rgb(230, 230, 230));
		mDefaultView.setBackgroundColor(Color.rgb(230, 230, 230));
		mSaleView.setBackgroundColor(Color.rgb(230, 230, 230));
		mCurSortMode = SORT_PRICE;
		doGetGoodsList(mCurSortMode);
	}

	private void showSaleList() {
		mGoodsListInfoList.clear();
		mPageNum=1;
		mSaleTextView.setTextColor(Color.rgb(254, 99, 69));
		mHotTextView.setTextColor(Color.BLACK);
		mPriceTextView.setTextColor(Color.BLACK);
		mDefaulTextView.setTextColor(Color.BLACK);
		mSaleView.setBackgroundColor(Color.rgb(254, 99, 69));
		mHotView.setBackgroundColor(Color.rgb(230, 230, 230));
		mPriceView.setBackgroundColor(Color.rgb(230, 230, 230));
		mDefaultView.setBackgroundColor(Color.rgb(230, 230, 230));
		mCurSortMode = SORT_SALE;
		doGetGoodsList(mCurSortMode);
	}

	/**
	 * 请求商品列表 search/index
	 * 
	 * @param order
	 * 排序方式，为空时不传
	 */
	final void doGetGoodsList(final String order) {
		// A reply for a page or sort the list has left since (a sort tapped meanwhile) is dropped.
		final int page = mPageNum;
		// The callable builds the request in the background: method, uuid and the current time in
		// milliseconds as rtime. rdata is a JSON object with cate_id, an optional order,
		// region_id, and page and count ("10") sent as strings.
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("method", "search/index"));
					params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
					long curTime = System.currentTimeMillis();
					params.add(new BasicNameValuePair("rtime", "" + curTime));

					JSONObject jObj = new JSONObject();
					jObj.put("cate_id", mAd.getData());
					// An empty order leaves the key out, giving the server's default ordering.
					if (!order.isEmpty()) {
						jObj.put("order", order);
					}
					jObj.put("region_id", mAd.getRegionId());
					// Uses the captured page, not mPageNum, so the request matches the value the
					// callback checks.
					jObj.put("page", "" + page);
					jObj.put("count", "10");

					params.add(new BasicNameValuePair("rdata", jObj.toString()));
					return ApiClient.request(params);
				
			}

		}, new Callback<String>() {
			@Override
			public void onCallback(String result) {
				// Example: while page 2 of the default sort is in flight, the user taps Price,
				// which sets mPageNum to 1 and mCurSortMode to "price asc". The late reply has
				// page 2 and order "", so it returns here without touching the list.
				if (page != mPageNum || !order.equals(mCurSortMode)) {
					return;
				}
				// Any other reply, a failed one too, ends the pull.
				mGoodsListGridView.onRefreshComplete();
				if (result != null) {
					Log.i(TAG, result);
					JSONObject json;
					try {
						json = new JSONObject(result);
						// A reply without "code", or one that is not JSON, throws JSONException.
						// It is caught below and only logged, leaving the list and page unchanged.
						String code = json.getString("code");
						
						// Only code "200" is parsed. Any other code leaves mPageNum as it was, so
						// the next pull asks for the same page again.
						if (code != null && code.equals("200")) {
							parseGoodsListJason(json);
							refreshGoodsListView();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception e) {
			}
		}, false, null);
	}

	/**
	 * Turns each goods_list entry into a GoodsListInfo with five string fields and appends it. A
	 * missing key throws out of the loop, leaving the entries added before it in the list without
	 * advancing mPageNum.
	 */
	final void parseGoodsListJason(JSONObject json) throws JSONException {
		JSONObject jData = json.getJSONObject("data");
		JSONArray jGoodslist = jData.getJSONArray("goods_list");
		int goodsListLen = jGoodslist.length();
		int i = 0;
		for (i = 0; i < goodsListLen; i++) {
			JSONObject jObj = jGoodslist.getJSONObject(i);
			GoodsListInfo info = new GoodsListInfo();
			info.setId(jObj.getString("goods_id"));
			info.setImage(jObj.getString("default_image"));
			info.setName(jObj.getString("goods_name"));
			info.setPrice(jObj.getString("price"));
			info.setGmcode(jObj.getString("gmcode"));
			mGoodsListInfoList.add(info);
		}
		
		// page_count becomes mTotalPage, and a count of 0 shows the no-goods message.
		int page = jData.getJSONObject("page_info").getInt("page_count");
			mTotalPage=page;
			if (mTotalPage==0) {
				showMsg(getString(R.string.current_channels_no_goods));
			}
		// The page advances only after its goods were added, so the next request asks for the
		// following page.
		mPageNum++;
		Log.i(TAG, "mTotalPage = " + mTotalPage);
	}

	final void refreshGoodsListView() {
		Log.i(TAG, "" + mGoodsListInfoList.size());
		// The adapter already holds this list, and setGoods followed by notifyDataSetChanged makes
		// the grid redraw with the appended items.
		mGridViewAdapter.setGoods(mGoodsListInfoList);
		mGridViewAdapter.notifyDataSetChanged();
		mGoodsListGridView.onRefreshComplete();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the adapter's pending tasks once the fragment is destroyed.
		mGridViewAdapter.cancelPendingTasks();
	}

}
