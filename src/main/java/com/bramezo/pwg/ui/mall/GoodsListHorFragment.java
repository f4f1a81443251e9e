/*
 * Shows one category's goods as horizontally swiped pages in a pull-to-refresh pager, fetched from
 * the server ten at a time in a chosen sort order. onCreateView reads the category from the
 * activity's intent, wires the four sort buttons and the pager, then loads the default list. Each
 * show method clears the list, resets the page to 1 and sets the sort before calling
 * doGetGoodsList. Its reply is parsed into mGoodsListInfoList, which the adapter reads by
 * reference, and refreshGoodsListView then redraws the pages and the counter. mPageNum and
 * mCurSortMode are shared by request and reply, and a pull-up asks for the next page in the
 * current sort.
 */
package com.bramezo.pwg.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.bramezo.pwg.AsyncFragment;
import com.bramezo.pwg.R;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Ad;
import com.bramezo.pwg.entity.GoodsListInfo;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.widgets.viewpager.PullToRefreshViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListHorFragment extends AsyncFragment implements OnClickListener,
		OnRefreshListener<ViewPager> {
	static final String TAG = GoodsListHorFragment.class.getSimpleName();
	/**
	 * Read from the activity intent's "ad" extra; supplies the cate_id and region_id of every
	 * request.
	 */
	Ad mAd;

	public ProgressBar pbBusy;
	PullToRefreshViewPager mPullToRefreshViewPager;
	GoodsPagerAdapter pageAdapter;
	Handler mHandler = new Handler();
	/**
	 * The same list object is handed to pageAdapter, so clearing or appending here changes the
	 * pages once notifyDataSetChanged runs.
	 */
	public ArrayList<GoodsListInfo> mGoodsListInfoList;
	private Intent mIntent;

	/**
	 * Sent as the request's "order"; the empty default sends no order key at all.
	 */
	private static final String SORT_DEFAULT = "";
	private static final String SORT_SALE = "sales asc";
	private static final String SORT_PRICE = "price asc";
	private static final String SORT_HOT = "view asc";
	String mCurSortMode = SORT_DEFAULT;
	/**
	 * Next page to request, starting at 1; parseGoodsListJason advances it after each accepted
	 * page.
	 */
	int mPageNum = 1;
	/**
	 * Taken from page_info.page_count; here it is only logged and tested for zero.
	 */
	private int mTotalPage = 1;
	/**
	 * Together show "current page / total pages" of the pager.
	 */
	TextView tvFrom, tvTo;

	public GoodsListHorFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View ret = inflater.inflate(R.layout.fragment_goods_list_hor,
				container, false);
		mAd = (Ad) getActivity().getIntent().getExtras().getSerializable("ad");
		// The cast requires the host to be a GoodsListActivity, whose progress bar this fragment
		// shows and hides.
		pbBusy = ((GoodsListActivity) getActivity()).getPbBusy();

		mPullToRefreshViewPager = (PullToRefreshViewPager) ret
				.findViewById(R.id.pulltorefresh_viewpager);
		tvFrom = (TextView) ret.findViewById(R.id.tv_from);
		tvTo = (TextView) ret.findViewById(R.id.tv_to);
		ret.findViewById(R.id.btn_def).setOnClickListener(this);
		ret.findViewById(R.id.btn_hot).setOnClickListener(this);
		ret.findViewById(R.id.btn_price).setOnClickListener(this);
		ret.findViewById(R.id.btn_sale).setOnClickListener(this);

		// Pulling down does nothing; pulling up fetches the next page in the current sort.
		mPullToRefreshViewPager
				.setOnRefreshListener(new OnRefreshListener2<ViewPager>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ViewPager> refreshView) {
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ViewPager> refreshView) {
						// parseGoodsListJason has already moved the page number past the last
						// page loaded.
						doGetGoodsList(mCurSortMode);
					}
				});

		mGoodsListInfoList = new ArrayList<GoodsListInfo>();
		pageAdapter = new GoodsPagerAdapter(mGoodsListInfoList, getActivity());
		final ViewPager viewPager = mPullToRefreshViewPager.getRefreshableView();
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int index) {
				// Shows the 1-based position: index 0 of 10 items reads "1" and "10".
				tvFrom.setText(index+1+"");
				tvTo.setText(viewPager.getAdapter().getCount()+"");
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		viewPager.setAdapter(pageAdapter);
		
		// The list is still empty here, so this shows "0" and "0" until the first reply.
		tvFrom.setText((viewPager.getAdapter().getCount() > 0 ? 1 : 0) + "");
		tvTo.setText(viewPager.getAdapter().getCount() + "");
		showDefaultList();
		return ret;
	}

	/**
	 * Clearing and resetting to page 1 before the request also makes a reply still pending for
	 * another page or sort stale, so doGetGoodsList drops it.
	 */
	private void showDefaultList() {
		mGoodsListInfoList.clear();
		mPageNum = 1;
		mCurSortMode = SORT_DEFAULT;
		doGetGoodsList(mCurSortMode);
	}

	private void showHotList() {
		mGoodsListInfoList.clear();
		mPageNum = 1;
		mCurSortMode = SORT_HOT;
		doGetGoodsList(mCurSortMode);
	}

	private void showPriceList() {
		mGoodsListInfoList.clear();
		mPageNum = 1;
		mCurSortMode = SORT_PRICE;
		doGetGoodsList(mCurSortMode);
	}

	private void showSaleList() {
		mGoodsListInfoList.clear();
		mPageNum = 1;
		mCurSortMode = SORT_SALE;
		doGetGoodsList(mCurSortMode);
	}

	/**
	 * The page and the sort order are fixed when the request is made; a reply for a page or sort
	 * the list has left since (a sort button tapped meanwhile) is dropped.
	 */
	final void doGetGoodsList(final String order) {
		// E.g. page 3 is requested, then a sort tap resets mPageNum to 1; the page 3 reply sees 3
		// != 1 and is ignored.
		final int page = mPageNum;
		pbBusy.setVisibility(View.VISIBLE);
		doAsync(new Callable<String>() {

			@Override
			public String call() throws Exception {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("method", "search/index"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				// Each request carries the current time in milliseconds as rtime.
				long time = System.currentTimeMillis();
				params.add(new BasicNameValuePair("rtime", ""+time));
				
				JSONObject dataObj = new JSONObject();
				dataObj.put("cate_id", mAd.getData());
				if(!order.isEmpty()){
					dataObj.put("order", order);
				}
				dataObj.put("region_id", mAd.getRegionId());
				// Page and count go as strings; count is fixed at 10 items per page.
				dataObj.put("page", page + "");
				dataObj.put("count", "10");
				params.add(new BasicNameValuePair("rdata", dataObj.toString()));				
				return ApiClient.post(params);
			}
		}, new Callback<String>() {

			@Override
			public void onCallback(String result) {
				// A dropped reply leaves the busy indicator to the request now current.
				if (page != mPageNum || !order.equals(mCurSortMode)) {
					return;
				}
				// Any other reply, a failed one too, ends the busy indicator and the pull.
				pbBusy.setVisibility(View.GONE);
				dismissRefreshState();
				if (result != null) {
					Log.i(TAG, result);
					try {
						JSONObject json = new JSONObject(result);
						String code = json.getString("code");
						// A reply whose code is not "200" is not parsed; the finally block still
						// hides the indicator.
						if(code == null || !code.equals("200")){
							return;
						}
						// Parsing must come first so the adapter sees the new items when notified.
						parseGoodsListJason(json);
						refreshGoodsListView();
					} catch (JSONException e) {
						e.printStackTrace();
					} finally {
						pbBusy.setVisibility(View.GONE);
					}
				}
			}
		}, new Callback<Exception>() {

			// A failed request only hides the busy indicator.
			@Override
			public void onCallback(Exception result) {
				pbBusy.setVisibility(View.GONE);
			}
		}, false, null);
	}

	public void dismissRefreshState() {
		// Completion is posted 20 ms later on the fragment's handler rather than called at once.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mPullToRefreshViewPager.onRefreshComplete();
			}
		}, 20);
	}

	final void parseGoodsListJason(JSONObject json) throws JSONException {
		JSONObject dataObj = json.getJSONObject("data");
		JSONArray nears = dataObj.getJSONArray("goods_list");
		// Page 1 replaces the list; later pages append to it.
		if (mPageNum == 1)
			mGoodsListInfoList.clear();
		// An empty later page steps back one so the increment below leaves mPageNum unchanged:
		// with 3, it goes to 2 then back to 3, and the next pull-up asks for page 3 again. On page
		// 1 it still rises to 2.
		if(nears.length() == 0){
			if(mPageNum > 1){
				mPageNum --;
			}
		}
		for (int i = 0; i < nears.length(); i++) {
			JSONObject goodsObj = nears.getJSONObject(i);
			GoodsListInfo info = new GoodsListInfo();
			info.setId(goodsObj.getString("goods_id"));
			info.setImage(goodsObj.getString("default_image"));
			info.setName(goodsObj.getString("goods_name"));
			info.setPrice(goodsObj.getString("price"));
			info.setGmcode(goodsObj.getString("gmcode"));
			mGoodsListInfoList.add(info);
		}
		JSONObject pageInfo = dataObj.getJSONObject("page_info");
		mTotalPage = pageInfo.getInt("page_count");
		mPageNum++;
		// A page_count of zero shows the "no more" message.
		if (mTotalPage == 0) {
			showMsg(getString(R.string.least_no_more));
		}
		Log.i(TAG, "mTotalPage = " + mTotalPage);
	}

	final void refreshGoodsListView() {
		Log.i(TAG, mGoodsListInfoList.size() + "");
		pageAdapter.notifyDataSetChanged();
		// Keeps the current pager item, 1-based; an empty list shows "0".
		if (mGoodsListInfoList.size() > 0) {
			tvFrom.setText(mPullToRefreshViewPager.getRefreshableView()
					.getCurrentItem() + 1 + "");
		} else {
			tvFrom.setText("0");
		}
		tvTo.setText(pageAdapter.getCount() + "");
		// Also called by the reply callback, so completion is posted twice on a good reply.
		dismissRefreshState();
	}

	/**
	 * Builds one page view per list item from the list it was given, reading it live on each call.
	 */
	public static class GoodsPagerAdapter extends PagerAdapter {

		ArrayList<GoodsListInfo> data;
		Context context;

		public GoodsPagerAdapter(ArrayList<GoodsListInfo> data, Context context) {
			this.data = data;
			this.context = context;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			// Inflated without a parent, then added to the container filling it.
			View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_pager, null);
			ImageView iv = (ImageView) view.findViewById(R.id.iv_goods);
			ImageView ivBrand = (ImageView) view.findViewById(R.id.iv_brand);
			TextView tvTitle = (TextView) view.findViewById(R.id.tv_goods_name);
			TextView tvPrice = (TextView) view.findViewById(R.id.tv_goods_price);
			ImageLoader.getInstance().displayImage(data.get(position).getImage(), iv);
			// The gmcode value is loaded as an image URL into the brand view.
			ImageLoader.getInstance().displayImage(data.get(position).getGmcode(), ivBrand);
			tvTitle.setText(data.get(position).getName());
			tvPrice.setText(data.get(position).getPrice());
			container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// Tapping the goods image opens GoodsDetailActivity with that item's id; position is
			// fixed when the page is built.
			iv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, GoodsDetailActivity.class);
					intent.putExtra("goodsId", data.get(position).getId());
					context.startActivity(intent);
				}
			});
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the view returned by instantiateItem, which is also why
			// isViewFromObject compares identity.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_def:
			showDefaultList();
			break;
		case R.id.btn_hot:
			showHotList();
			break;
		case R.id.btn_price:
			showPriceList();
			break;
		case R.id.btn_sale:
			showSaleList();
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ViewPager> refreshView) {
		// Loads no data; it only ends the refresh after GetDataTask's one-second wait.
		new GetDataTask().execute();
	}

	private class GetDataTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Simulates a background job.
			try {
				// An interruption is ignored, so onPostExecute still ends the refresh.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Ends the pull-to-refresh state.
			mPullToRefreshViewPager.onRefreshComplete();

			super.onPostExecute(result);
		}
	}
}
