/*
 * Shows the user's point balance in a list header and a paged list of goods from
 * integral/goodslist. Pull-down reloads page 1 and pull-up fetches the next page. onCreate starts
 * two requests: getUserCode fills the balance text, and getGoodList fetches the page held in the
 * shared page field. parseData then turns that reply into GoodPoint objects inside goodPoints, the
 * same list the adapter reads. Tapping an item opens its details for a result, and an OK result
 * from there opens the point records screen. A non-200 code from either request shows the server
 * message, calls jumpToLogin and closes the screen.
 */
package com.bramezo.pwg.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.GoodPointAdapter;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.GoodPoint;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPointsActivity extends BaseActivity implements View.OnClickListener{

	PullToRefreshListView lvContent;
	ArrayList<GoodPoint> goodPoints;
	GoodPointAdapter adapter;
	AppCookieStore myCookieStore ;
	TextView tvValue;
	/**
	 * page is the 1-based page number sent to the server, changed by the refresh listeners, by
	 * parseData and by the failure path in getGoodList; count is the page size, 15 items per
	 * request.
	 */
	int page = 1,count = 15;
	/**
	 * Request code for the details screen; only the value matters, and it must match between
	 * startActivityForResult and the switch in onActivityResult.
	 */
	static final int CODE_RECORD = 289+2;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The if has no braces, so the whole switch runs only for RESULT_OK; canceled or other
		// results do nothing.
		if(resultCode == RESULT_OK)
		switch(requestCode)
		{
		case CODE_RECORD:
			// The records button lives in the list header, which sits inside the content view, so
			// the activity's findViewById finds it; the click goes through onClick and opens
			// PointRecordsActivity.
			findViewById(R.id.btn_points_record).performClick();
			break;
		default:
			break;
		}
	};
	/**
	 * This handler is used twice. The adapter sends item clicks here with the list position in
	 * arg1, which must index goodPoints. getGoodList also posts its delayed refresh-complete through it.
	 */
	Handler mhHandler= new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// Runnables posted with postDelayed are run directly by the Handler and never reach
			// this callback, so only sent messages open the details screen.
			Intent in = new Intent(MyPointsActivity.this, GoodPointDetailsActivity.class);
			// arg1 carries the position of the clicked item
			int i = msg.arg1;
			
			// arg1 is used unchanged, so a value outside 0..size-1 throws
			// IndexOutOfBoundsException.
			in.putExtra("goodpoint", goodPoints.get(i));
			startActivityForResult(in, CODE_RECORD);
			return true;
		}
	});
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_points);
		myCookieStore = ((BaseApplication) getApplicationContext()).getCookieStore();
		lvContent = (PullToRefreshListView) findViewById(R.id.lv_goodpoints_content);
		View vTop = LayoutInflater.from(this).inflate(R.layout.activity_my_points_top_view, null);
		tvValue = (TextView) vTop.findViewById(R.id.tv_value);
		// The header is added before setAdapter because older ListView versions throw
		// IllegalStateException when addHeaderView is called after an adapter is set.
		lvContent.getRefreshableView().addHeaderView(vTop);
		goodPoints  = new ArrayList<GoodPoint>();
		// The adapter shares the goodPoints list, so parseData edits it in place and notifyDataSetChanged
		// redraws it.
		adapter = new GoodPointAdapter(this,goodPoints,mhHandler);
		lvContent.setAdapter(adapter);
		lvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Resetting to page 1 makes parseData clear the list and replace it rather than
				// append.
				page = 1;
				getGoodList(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page is advanced before the request is sent; an empty or failed reply steps
				// it back again.
				page++;
				getGoodList(false);
			}
		});
		findViewById();
		initView();
		findViewById(R.id.arts_back).setOnClickListener(this);
		vTop.findViewById(R.id.layout_points_desc).setOnClickListener(this);
		vTop.findViewById(R.id.btn_points_record).setOnClickListener(this);
		// Both startup requests show the loading dialog; later refreshes pass false and rely on
		// the pull indicator instead.
		getUserCode(true);
		getGoodList(true);
	}
	

	@Override
	protected void onResume() {
		super.onResume();
	};
	private void getUserCode(final boolean isShowDialog)
	{
		doAsync(new Callable<String>() {
			public String call() throws Exception {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("method", "memberintegral/getintegral"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				params.add(new BasicNameValuePair("rtime", rtime+""));
				return ApiClient.request(params,myCookieStore);
			}
		}, new Callback<String>() {
			public void onCallback(String result) {
				// A null result is ignored silently, leaving the balance text as the layout set
				// it.
				if(result !=null)
				try {
						JSONObject json = new JSONObject(result);
						String code = json.getString("code");
						if (code != null && code.equals("200")) {
							JSONObject d = json.getJSONObject("data");
							// getString throws JSONException when data or integral is missing,
							// which lands in the catch below: the server error toast is shown and
							// the screen stays open.
							String integral = d.getString("integral");
							tvValue.setText(integral);
						} else {
							String msg = json.getString("message");
							DisPlay(msg);
							jumpToLogin(code);
							finish();
						}
						
					} catch (JSONException e) {
						showMessage("获取用户积分:"+getString(R.string.server_error));
						e.printStackTrace();
					}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception e) {
				}
		},isShowDialog,getResources().getString(R.string.dialog_list_loading));
	}
	final void getGoodList(final boolean isDisplayDialog)
	{
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("method", "integral/goodslist"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				params.add(new BasicNameValuePair("rtime", rtime+""));
				JSONObject rdata = new JSONObject();
				// rdata travels as a JSON string; for example, page 2 with count 15 gives an
				// object holding "page":2 and "count":15.
				rdata.put("page", page);
				rdata.put("count", count);
				params.add(new BasicNameValuePair("rdata", rdata.toString()));
				return ApiClient.request(params,myCookieStore);
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String result) {
				// Posted first, before any return, so the pull indicator is reset 20 ms later for
				// every reply that reaches this callback, null ones included; the exception
				// callback below does not reset it.
				mhHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						lvContent.onRefreshComplete();
					}
				}, 20);
				if(result != null)
				try {
						JSONObject json = new JSONObject(result);
						String code = json.getString("code");
						if(code != null && code.equals("200"))
						{
							// Errors while reading items are caught here, so the screen stays open
							// and keeps whatever parseData added before the error, and the list is
							// told of it. Only a non-200 code closes the screen.
							try {
								JSONArray items = json.getJSONArray("data");
								parseData(items);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Notified after every 200 reply, even when parseData threw partway,
							// so the list shows whatever was added.
							adapter.notifyDataSetChanged();
							return;
						}else{
							String msg = json.getString("message");
							DisPlay(msg);
							jumpToLogin(code);
							finish();
						}
					} catch (JSONException e) {
						showMessage("获取商品列表:"+getString(R.string.server_error));
						e.printStackTrace();
					}
				// A failed pull-up steps the page back, so the next one asks for it again.
				if (page > 1) {
					page--;
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception e) {
			}
		}, isDisplayDialog, getResources().getString(R.string.dialog_list_loading));
	}
	/**
	 * Page 1 replaces the list and any later page appends to it. An empty later page steps page
	 * back: a pull-up to page 3 that returns [] sets page to 2, so the next pull-up asks for 3
	 * again. Each key is read with get, so a missing key throws JSONException and stops the loop,
	 * keeping the items already added, and a JSON null becomes the text "null". On page 1 the
	 * clear comes first, so a bad item there leaves only the items before it.
	 */
	public void parseData(JSONArray data) throws JSONException {
		if (page == 1) {
			goodPoints.clear();
		} else {
			if (data.length() == 0) {
				page--;
			}
		}
		for (int i = 0; i < data.length(); i++) {
			JSONObject item = data.getJSONObject(i);
			GoodPoint goodpoint = new GoodPoint();
			goodpoint.setImg(item.get("image").toString());
			goodpoint.setMoney(item.get("cost").toString());
			goodpoint.setDescription(item.get("description").toString());
			goodpoint.setGoods_id(item.get("goods_id").toString());
			goodpoint.setTitle(item.get("title").toString());
			goodpoint.setStatus(item.get("status").toString());
			goodpoint.setStock(item.get("stock").toString());
			
			goodPoints.add(goodpoint);
		}
	}
	@Override
	protected void findViewById() {
		
	}
	@Override
	protected void initView() {
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.arts_back:
			finish();
			break;
		case R.id.layout_points_desc:{
			// Opens the points description page in the in-app web view, passing the URL constant
			// and a fixed title.
			Intent in = new Intent(this,InnerWebViewActivity.class);
			in.putExtra("webUrl", AppConstants.URL_POINTS_DESC);
			in.putExtra("webTitle", "积分说明");
			startActivity(in);
			break;
		}
		case R.id.btn_points_record:
			startActivity(new Intent(this, PointRecordsActivity.class));
			break;
		}
	}
}
