/*
 * Shows the buyer's orders in a pull-to-refresh list filtered by status tab, and runs order
 * actions (pay, cancel, confirm receipt, comment, return) against the API. Tab clicks and the
 * launching intent set mCurState and page, then doGetALLOrder sends a buyer_order/index request
 * through doAsync. Its callback passes the response to parseOrder, which fills the shared mOrders
 * list, and then to showOrder, which binds or refreshes the adapter. mHandler is handed to
 * OrderAdapter and turns Message.what codes into actions. Each action sends its own request and
 * reloads a list when it succeeds. Payment and commenting start activities for results, and
 * onActivityResult reloads lists from those results.
 */
package com.bramezo.pwg.ui.mall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.OrderAdapter;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Order;
import com.bramezo.pwg.entity.User;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.TranslateErrorUtils;
import com.bramezo.pwg.widgets.PayWayListener;
import com.bramezo.pwg.widgets.PayWayPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表页面
 */
public class OrderListActivity extends BaseActivity implements
		View.OnClickListener {
	protected static final String TAG = OrderListActivity.class.getSimpleName();

	private String action;
	/**
	 * Message.what codes read by mHandler in initView; msg.obj carries the Order or Goods the
	 * action applies to.
	 */
	public static final int FLAG_ORDER_DTAIL = 0x111;
	public static final int FLAG_SHOW_PAY_DIALOG = 0x112;
	public static final int FLAG_CANCEL_DIALOG = 0x113;
	public static final int FLAG_RECEID_GOOD = 0x114;
	
	public static final int FLAG_COMMEND_GOOD = 0x115;
	public static final int FLAG_RETURN_GOOD = 0x116;
	/**
	 * These status strings are sent as the "type" field of the list request and kept in mCurState;
	 * parseOrder compares mCurState with ORDER_TYPE_TO_COMMENT.
	 */
	private static final String ORDER_TYPE_TO_PAY = "pending";
	private static final String ORDER_TYPE_HAS_SEND = "submitted";
	private static final String ORDER_TYPE_ALL = "all";
	private static final String ORDER_TYPE_TO_SEND = "accepted";
	private static final String ORDER_TYPE_TO_RECEIVE = "shipped";
	
	private static final String ORDER_TYPE_TO_COMMENT = "finished";
	private static final String ORDER_TYPE_CANCEL = "canceled";

	PullToRefreshListView prListView;
	OrderAdapter adapter;

	Context mContext;
	/**
	 * Status type of the list on screen; pull-to-refresh and the reloads after cancel and comment
	 * reuse it, so it must be set before doGetALLOrder is called.
	 */
	String mCurState = "all";// 当前状态
	private ImageButton mBackBtn;

	AppCookieStore myCookieStore;
	/**
	 * One list instance is shared with the adapter: page 1 clears it and later pages append to it,
	 * so the adapter always sees the same object.
	 */
	private ArrayList<Order> mOrders;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		myCookieStore = ((BaseApplication) getApplicationContext())
				.getCookieStore();
		mContext = this;
		// findViewById must run before initView, which uses mBackBtn and prListView and may start
		// a request that reads myCookieStore, set just above.
		findViewById();
		initView();

	}

	@Override
	protected void findViewById() {
		// All tab views and the back button route to onClick, which resets page and chooses the
		// status type.
		findViewById(R.id.showAllLinear).setOnClickListener(this);
		findViewById(R.id.payRelativeLayout).setOnClickListener(this);
		findViewById(R.id.hasSend).setOnClickListener(this);
		findViewById(R.id.daiReceive).setOnClickListener(this);
		findViewById(R.id.hasfinished).setOnClickListener(this);
		mBackBtn = (ImageButton) findViewById(R.id.top_back_btn);
		prListView = (PullToRefreshListView) findViewById(R.id.lv_parent_list);
	}

	/**
	 * Pages are 1-based. Page 1 means a fresh list; 0 is left by a failed first page, so the next
	 * pull-up loads page 1.
	 */
	int page = 1;

	@Override
	protected void initView() {
		mBackBtn.setOnClickListener(this);
		mOrders = new ArrayList<Order>();
		// Each case reads msg.obj as an Order, except FLAG_RETURN_GOOD, which carries a Goods;
		// returning false leaves the message unconsumed by this callback.
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case FLAG_SHOW_PAY_DIALOG:
					final Order order = (Order) msg.obj;

					PayWayPopup pop = new PayWayPopup(OrderListActivity.this,
							new PayWayListener() {

								@Override
								public void payWay(String payWay) {
									// The channel picked in the popup is passed straight to doPay
									// together with the order id captured when the message
									// arrived.
									doPay(order.getOrder_id(), payWay);
								}
							});
					pop.showAtLocation(prListView, Gravity.BOTTOM, 0, 0);

					break;
				case FLAG_CANCEL_DIALOG:
					final Order orderToCancel = (Order) msg.obj;
					AlertDialog.Builder ab = new AlertDialog.Builder(mContext)
							.setTitle("确定取消订单吗？").setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Only the positive button sends the cancel request;
											// the negative button does nothing beyond the dialog's
											// own dismissal.
											doCancelOrder(orderToCancel
													.getOrder_id());
										}
									}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {

										}
									});
					ab.show();
					break;
				case FLAG_RECEID_GOOD:
					final Order orderToReceive = (Order) msg.obj;
					// Receipt is confirmed right away, with no confirmation dialog, unlike
					// cancelling.
					doReceiveGoods(orderToReceive.getOrder_id());
					break;
				case FLAG_COMMEND_GOOD:
					Order orderToComment = (Order) msg.obj;
					Intent i = new Intent(OrderListActivity.this,
							OrderCommentActivity.class);
					i.putExtra("order", orderToComment);
					// Request code 2 is matched in onActivityResult, which reloads the current
					// list when the comment screen returns result code 200.
					OrderListActivity.this.startActivityForResult(i, 2);
					break;
				case FLAG_RETURN_GOOD:
					Goods g = (Goods) msg.obj;
					toReturnGood(g);
					break;
				default:
					break;
				}

				return false;
			}
		});

		// Pull-down restarts the current type at page 1; pull-up asks for the next page of the
		// same type.
		prListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				page = 1;
				doGetALLOrder(mCurState);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// page is raised before the request is sent. parseOrder lowers it again if this
				// page turns out empty, and the callback if the request fails.
				page++;
				doGetALLOrder(mCurState);
			}
		});

		// The "state" extra is only consulted when the intent action matches none of the four
		// names below.
		String curState = getIntent()
				.getStringExtra("state");

		action = getIntent().getAction();
		
		// Each branch simulates a tab click, so onClick resets page and sends the request; for
		// example, action "daiPayRelative" clicks payRelativeLayout and loads "pending".
		if ("payRelativeLayout".equals(action)) {
			findViewById(R.id.hasSend).performClick();
		} else if ("daiPayRelative".equals(action)) {
			findViewById(R.id.payRelativeLayout).performClick();
		} else if ("daiReceive".equals(action)) {
			findViewById(R.id.daiReceive).performClick();
		} else if ("hasfinished".equals(action)) {
			findViewById(R.id.hasfinished).performClick();
		} else
			// 可以识别当成异常的状态
			if (TextUtils.isEmpty(curState)) {
			showAllList();
		} else if (curState.equals("success")) {
			findViewById(R.id.hasSend).performClick();
		} else if (curState.equals("error")) {
			findViewById(R.id.payRelativeLayout).performClick();
		}
	}

	public void dismissRefreshState() {
		// Completion is posted to mHandler 20 ms later rather than run at once.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				prListView.onRefreshComplete();
				prListView.onRefreshComplete();
			}
		}, 20);
	}

	/**
	 * Unlike the other show methods, this one resets page to 1 itself.
	 */
	private void showAllList() {
		page = 1;
		mCurState = "all";
		doGetALLOrder(mCurState);
	}

	private void showPayList() {
		mCurState = ORDER_TYPE_TO_PAY;
		doGetALLOrder(ORDER_TYPE_TO_PAY);
	}

	private void showSendList() {
		mCurState = ORDER_TYPE_TO_SEND;
		doGetALLOrder(ORDER_TYPE_TO_SEND);
	}

	private void showReceiveList() {
		mCurState = ORDER_TYPE_TO_RECEIVE;
		doGetALLOrder(ORDER_TYPE_TO_RECEIVE);
	}

	private void showCommentList() {
		mCurState = ORDER_TYPE_TO_COMMENT;
		doGetALLOrder(ORDER_TYPE_TO_COMMENT);
	}
	private void showFinished() {
		mCurState = ORDER_TYPE_TO_COMMENT;
		doGetALLOrder(ORDER_TYPE_TO_COMMENT);
	}

	/**
	 * page and option are read when the Callable runs, not when this method is called. On a 200
	 * code the response is parsed and shown. On another code the server message is shown,
	 * jumpToLogin gets the code and page is lowered. A null response also lowers page. Example: a
	 * pull-up from page 2 raises page to 3; if that request fails, page drops back to 2 and the
	 * next pull-up asks for 3 again.
	 */
	final void doGetALLOrder(final String option) {

		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				list.add(new BasicNameValuePair("method",
						"buyer_order/index"));
				list.add(new BasicNameValuePair("uuid",
						"AECDESD-AN-PHONE"));
				long t = System.currentTimeMillis();
				list.add(new BasicNameValuePair("rtime", "" + t));
				JSONObject jo = new JSONObject();
				jo.put("type", option);
				// page goes out as a JSON number, while count goes out as the string "20".
				jo.put("page", page);
				jo.put("count","20");
				list.add(new BasicNameValuePair("rdata", jo.toString()));
				
				Log.i(TAG, "rdata: " + jo.toString());
				return ApiClient.request(list, myCookieStore);
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String json) {
				// The refresh indicator is cleared for every response, before any parsing.
				dismissRefreshState();
				if (json != null) {
					Log.i(TAG, json);
					try {
						JSONObject respObj = new JSONObject(json);
						String code = respObj.getString("code");
						if (null != code && code.equals("200")) {
							parseOrder(respObj);
							showOrder();
						} else {
							String msg = respObj
									.getString("message");
							DisPlay(msg);
							jumpToLogin(code);
							page--;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					page--;
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception ex) {
			}
		}, true, "正在加载中，请稍候...");
	}

	/**
	 * Page 1 empties mOrders before adding. A later page that comes back empty lowers page, so the
	 * next pull-up retries the same number: page 3 empty leaves page 2, and the next pull-up asks
	 * for 3 again. getString throws JSONException on a missing field, which stops parsing; orders
	 * added before that stay in mOrders.
	 */
	protected void parseOrder(JSONObject respObj) throws JSONException {
		JSONObject dataObj=respObj.getJSONObject("data");
		JSONArray orders = dataObj.getJSONArray("orders");
		int len = orders.length();
		if(page==1)
		{
			mOrders.clear();
		}else if(page>1&&len==0){
			page--;
		}
		for (int i = 0; i < len; ++i) {
			JSONObject o = orders.getJSONObject(i);

			if (mCurState.equals(ORDER_TYPE_TO_COMMENT)) {
				o.getString("status");
				o.getString("evaluation_status");
			}

			// 填充每个订单的所有商品的信息
			Order order = new Order();
			order.setOrder_id(o.getString("order_id"));
			order.setOrder_sn(o.getString("order_sn"));
			order.setSeller_id(o.getString("seller_id"));
			order.setSeller_name(o.getString("seller_name"));
			order.setStatus(o.getString("status"));
			order.setOrder_amount(o.getString("order_amount"));
			order.setEvaluation_status(o.getString("evaluation_status"));
			order.setPayment_channel(o.getString("payment_channel"));
			List<Goods> oGoods = new ArrayList<Goods>();
			JSONArray goodsArray = o.getJSONArray("order_goods");
			for (int j = 0; j < goodsArray.length(); ++j) {
				JSONObject goodsObj = goodsArray.getJSONObject(j);
				Goods g = new Goods();
				g.setGoodsId(goodsObj.getString("goods_id"));//商品id
				g.setSmallImageUrl(goodsObj.getString("goods_image"));
				g.setGoodsName(goodsObj.getString("goods_name"));
				g.setSpecDesc(goodsObj.getString("specification"));
				g.setPrice(goodsObj.getString("price"));
				g.setAmount(goodsObj.getString("quantity"));
				g.setRecId(goodsObj.getString("rec_id"));
				// Each goods item takes the order's seller id as its store id and its order id;
				// toReturnGood later sends that store id.
				g.setStoreId(order.getSeller_id());
				g.setOrderId(order.getOrder_id());
				// get(...).toString() takes the text form of whatever JSON type the field holds.
				g.setHas_returngoods(goodsObj.get("has_returngoods").toString());
				g.setReturngoods_status(goodsObj.get("returngoods_status").toString());
				oGoods.add(g);
			}
			order.setOrder_goods(oGoods);
			mOrders.add(order);
		}
		// Checked against the whole list, so on later pages earlier orders keep this message from
		// showing.
		if (mOrders.size()==0) {
			DisPlay("您目前还没有该项订单");
		}
	}

	/**
	 * Page 1 builds a new adapter over mOrders; later pages only notify the existing one, which
	 * must come from an earlier page-1 load.
	 */
	protected void showOrder() {
		if(page==1)
		{
			adapter = new OrderAdapter(this, mOrders, mHandler);
			prListView.setAdapter(adapter);
		}
	    adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Each tab starts its list at page 1.
		page = 1;
		switch (v.getId()) {
		case R.id.top_back_btn:
			finish();
			break;
		case R.id.showAllLinear:
			mCurState = "all";
			doGetALLOrder(mCurState);
			break;
		case R.id.payRelativeLayout:
			mCurState = "pending";
			doGetALLOrder(mCurState);
			break;
		case R.id.hasSend:
			mCurState = ORDER_TYPE_HAS_SEND;
			doGetALLOrder(ORDER_TYPE_HAS_SEND);
			break;
		case R.id.daiReceive:
			// Same as the other tabs, but routed through showReceiveList, which sets "shipped".
			showReceiveList();
			break;
		case R.id.hasfinished:
			mCurState = ORDER_TYPE_TO_COMMENT;
			doGetALLOrder(mCurState);
			break;
		}
	}

	/**
	 * The JSON response is forwarded unchanged as the payment charge. Request code 1 brings the
	 * result back to onActivityResult.
	 */
	final void doPay(final String orderids, final String channel) {
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				list.add(new BasicNameValuePair("method", "order/pay"));
				list.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long t = System.currentTimeMillis();
				list.add(new BasicNameValuePair("rtime", "" + t));
				JSONObject jo = new JSONObject();
				jo.put("order_ids", orderids);
				jo.put("channel", channel);
				Log.i(TAG, "rdata: " + jo.toString());
				list.add(new BasicNameValuePair("rdata", jo.toString()));
				return ApiClient.request(list, myCookieStore);
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String json) {
				if (json != null) {
					try {
						// 校验返回的支付凭据是合法的 JSON；code 不是 200 时显示服务器的消息
						JSONObject respObj = new JSONObject(json);
						// A response without a code field counts as "200" and is forwarded as a
						// charge; only an explicit other code shows the server message and stops
						// here.
						String code = respObj.optString("code", "200");
						if (null == code || !code.equals("200")) {
							String msg = respObj.getString("message");
							DisPlay(msg);
							jumpToLogin(code);
							return;
						}
						Intent intent = new Intent();
				        String packageName = getPackageName();
				        // The target is named from this app's own package: package p gives
				        // p.wxapi.WXPayEntryActivity.
				        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
				        intent.setComponent(componentName);
				        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", json);
				        startActivityForResult(intent, 1);	
					} catch (JSONException e) {
						e.printStackTrace();
					}	
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception ex) {
			}
		}, true, "正在加载中，请稍候...");
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For payment, RESULT_OK reads "pay_result". Success shows a message and clicks the
        // submitted tab. Either branch then runs showAllList, so a success sends a submitted
        // request followed by an all request, and mCurState ends as "all".
        if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
                    String result = data.getExtras().getString("pay_result");
                    Log.i(TAG, result);
                    if (result.equals("success")) { 
                            // 支付成功后，更新 UI 显示
                            DisPlay("支付成功");
                            findViewById(R.id.hasSend).performClick();
                    } else { 
                            // 支付失败或被取消
                            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                            String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
                            // The error_msg extra is passed through TranslateErrorUtils and
                            // appended to the failure text; extra_msg only goes to the log.
                            DisPlay("支付失败" +  TranslateErrorUtils.translateErrorCode(errorMsg));
                            Log.i(TAG, "error: "  + errorMsg + ", extra: " + extraMsg);
                    }
                    showAllList();
			}else if (resultCode == Activity.RESULT_CANCELED) {
				DisPlay("支付取消");
				showAllList();
			}
		}else if (requestCode == 2){
			// Only result code 200 from the comment screen triggers a reload of the current type
			// from page 1.
			if (resultCode == 200) {
				page = 1;
				doGetALLOrder(mCurState);
			}
		}
    }
	/**
	 * Same request shape as the list call, with only order_id in rdata; the false/null arguments
	 * differ from the other actions, which pass a loading text.
	 */
	final void doCancelOrder(final String oid) {
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				list.add(new BasicNameValuePair("method",
						"buyer_order/cancel_order"));
				list.add(new BasicNameValuePair("uuid",
						"AECDESD-AN-PHONE"));
				long t = System.currentTimeMillis();
				list.add(new BasicNameValuePair("rtime", "" + t));
				JSONObject jo = new JSONObject();
				jo.put("order_id",oid);
				Log.i(TAG, "rdata: " + jo.toString());
				list.add(new BasicNameValuePair("rdata", jo.toString()));
				return ApiClient.request(list, myCookieStore);
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String json) {
				if (json != null) {
					Log.i(TAG, json);
					try {
						JSONObject respObj = new JSONObject(json);
						String code = respObj.getString("code");
						if (null != code && code.equals("200")) {
							DisPlay("订单取消成功");
							// After a cancel, the list of the current type is reloaded from its
							// first page so the cancelled order's new status shows.
							page = 1;
							doGetALLOrder(mCurState);
						} else {
							String msg = respObj.getString("message");
							DisPlay(msg);
							jumpToLogin(code);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception ex) {
			}
		}, false, null);
	}
	/**
	 * Sends a return request for one goods line, keyed by its rec id and store id. On success it
	 * switches to the finished tab, whose click resets page.
	 */
	final void toReturnGood(final Goods good) {
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				list.add(new BasicNameValuePair("method",
						"returngoods/index"));
				list.add(new BasicNameValuePair("uuid",
						"AECDESD-AN-PHONE"));
				long t = System.currentTimeMillis();
				list.add(new BasicNameValuePair("rtime", "" + t));
				JSONObject jo = new JSONObject();

				/*
				 * order_goods_id：订单商品编号 user_id：用户编号 user_name：用户名称 store_id：店铺编号
				 * return_amount：退/款金额
				 */
				jo.put("order_goods_id", good.getRecId());
				jo.put("user_id", sp.getString(User.USER_ID, ""));
				jo.put("user_name",
						sp.getString(User.USER_NAME, ""));
				jo.put("store_id", good.getStoreId());
				//总数*价格
				jo.put("return_amount",new BigDecimal(good.getAmount()).multiply(new BigDecimal(good.getPrice())).toString());
				Log.i(TAG, "rdata: " + jo.toString());
				list.add(new BasicNameValuePair("rdata", jo.toString()));
				return ApiClient.request(list, myCookieStore);
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String json) {
				if (json != null) {
					Log.i(TAG, json);
					try {
						JSONObject respObj = new JSONObject(json);
						String code = respObj.getString("code");
						if (null != code && code.equals("200")) {
							DisPlay("退换申请成功");
							// Switching tabs by click reloads the finished list from page 1 so the
							// goods' return status is fetched again.
							findViewById(R.id.hasfinished).performClick();
						} else {
							String msg = respObj.getString("message");
							DisPlay(msg);
							jumpToLogin(code);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception ex) {
			}
		}, true, "正在提交中，请稍候...");
	}
	/**
	 * Confirms receipt of one order. On a 200 code it shows a message and opens the finished tab;
	 * on any other code it shows the server message and passes the code to jumpToLogin.
	 */
	final void doReceiveGoods(final String oid) {
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				list.add(new BasicNameValuePair("method", "buyer_order/confirm_order"));
				list.add(new BasicNameValuePair("uuid",
						"AECDESD-AN-PHONE"));
				long t = System.currentTimeMillis();
				list.add(new BasicNameValuePair("rtime", "" + t));
				JSONObject jo = new JSONObject();
				jo.put("order_id",oid);
				Log.i(TAG, "rdata: " + jo.toString());
				list.add(new BasicNameValuePair("rdata", jo.toString()));
				return ApiClient.request(list, myCookieStore);
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String json) {
				if (json != null) {
					Log.i(TAG, json);
					try {
						JSONObject respObj = new JSONObject(json);
						String code = respObj.getString("code");
						if (null != code && code.equals("200")) {
							DisPlay("确认收货");
							findViewById(R.id.hasfinished).performClick();
						} else {
							String msg = respObj.getString("message");
							DisPlay(msg);
							jumpToLogin(code);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception ex) {
			}
		}, true, "正在加载中，请稍候...");
	}
}
