/*
 * Shows one buyer order fetched from the server by the id passed in the "orderId" extra, and
 * offers the actions allowed for that order's status. onCreate binds the views and initView wires
 * the buttons, then starts doGetOrderDetail. Each successful reply goes through parseOrder into
 * mOrder and then showOrder, which fills the screen and sets mState from the status text. The two
 * bottom buttons switch on mState to pay, confirm receipt, open the comment screen or open courier
 * tracking. A payment or a receipt confirmation reloads the order when it returns, and so does a
 * comment screen that returns 200.
 */
package com.bramezo.pwg.ui.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.GoodsAdapter;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Order;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.TextUtil;
import com.bramezo.pwg.widgets.MyListView;
import com.bramezo.pwg.widgets.PayWayListener;
import com.bramezo.pwg.widgets.PayWayPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends
		BaseActivity implements OnClickListener {
	protected static final String TAG = OrderListActivity.class.getSimpleName();
	private TextView mOrderStatusTextView, mOrderNoTextView, mOrderTimeTextView, mStoreNameTextView;
	private MyListView mGoodsListView;
	private GoodsAdapter mDetailGoodsListViewAdapter;
	private TextView mShipFeeTextView, mDiscountTextView,
			mTotalPriceTextView, mPostscriptTextView;
	private TextView mShipNameTextView, mShipNoTextView, mAddressTextView, mContactTextView;
	private TextView mPayWayTextView;
	private ImageButton mBackBtn;
	private Button mBtnOne, mBtnTwo;
	/**
	 * Null until the first successful parse; the button handlers only read it in states that
	 * showOrder sets after a parse.
	 */
	Order mOrder;
	/**
	 * Read once in onCreate; every reload looks up this id, not the id inside mOrder.
	 */
	String mOrderId;
	AppCookieStore myCookieStore;

	/**
	 * These values are only compared with mState; 0 stands for no action, so a button does nothing
	 * while mState is 0.
	 */
	private static final int STATE_PENDING = 1;
	private static final int STATE_SUBMITTED = 2;
	private static final int STATE_ACCEPTED = 3;
	private static final int STATE_SHIPPED = 4;
	private static final int STATE_FINISHED = 5;
	private static final int STATE_COMMENT = 6;
	private static final int STATE_CANCELED = 7;

	int mState = 0;

	/**
	 * Starts at "alipay" and is replaced by the choice from the pay-way popup before doPay reads
	 * it inside its background call.
	 */
	String payChannel = "alipay";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		// The application's cookie store is passed to every ApiClient.request call here, so all
		// requests share one cookie jar.
		myCookieStore = ((BaseApplication) getApplicationContext())
				.getCookieStore();
		Intent intent = this.getIntent();
		mOrderId = intent.getStringExtra("orderId");
		// The views must be bound first, because initView attaches listeners to these fields and
		// the reply handlers write into them.
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		mOrderStatusTextView = (TextView) findViewById(R.id.tv_order_status);
		mOrderNoTextView = (TextView) findViewById(R.id.tv_order_no);
		mOrderTimeTextView = (TextView) findViewById(R.id.tv_order_time);
		mStoreNameTextView = (TextView) findViewById(R.id.tv_store_name);

		mShipFeeTextView = (TextView) findViewById(R.id.tv_ship_fee);
		mDiscountTextView = (TextView) findViewById(R.id.tv_discount);
		mTotalPriceTextView = (TextView) findViewById(R.id.tv_total_price);
		mPostscriptTextView = (TextView) findViewById(R.id.tv_postscript);

		mShipNameTextView = (TextView) findViewById(R.id.tv_ship_type);
		mShipNoTextView = (TextView) findViewById(R.id.tv_ship_no);
		mAddressTextView = (TextView) findViewById(R.id.tv_address);
		mContactTextView = (TextView) findViewById(R.id.tv_contact);

		mPayWayTextView = (TextView) findViewById(R.id.tv_pay_way);

		mGoodsListView = (MyListView) findViewById(R.id.mylv_goods);
		mBackBtn = (ImageButton) findViewById(R.id.imgbtn_back);

		mBtnOne = (Button) findViewById(R.id.btn_one);
		mBtnTwo = (Button) findViewById(R.id.btn_two);
	}

	@Override
	protected void initView() {
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mBtnOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mState is assigned in showOrder from the status text, and starts as 0, which
				// matches no case, until an order is shown.
				switch (mState) {
				case STATE_PENDING:
					// The popup reports the chosen channel through payWay, and that handler stores
					// it in payChannel and only then calls doPay.
					PayWayPopup popup = new PayWayPopup(
							OrderDetailActivity.this, new PayWayListener() {
								
								@Override
								public void payWay(String way) {
									payChannel = way;
									doPay(mOrder.getOrder_id());
								}
							});
					// The popup is shown at the bottom of the screen, anchored to the view with id
					// pop_pay.
					popup.showAtLocation((View) findViewById(R.id.pop_pay),
							Gravity.BOTTOM, 0, 0);
					break;
				case STATE_SUBMITTED:
					break;
				case STATE_ACCEPTED:
					break;
				case STATE_SHIPPED:
					// Confirming receipt reloads the order on success, so the buttons move on to
					// the next state.
					doReceiveGoods(mOrder.getOrder_id());
					break;
				case STATE_FINISHED:
					break;
				case STATE_COMMENT:
					// Request code 2 marks the comment screen; onActivityResult reloads only if
					// that screen returns result code 200.
					Intent intent = new Intent(OrderDetailActivity.this, OrderCommentActivity.class);
					intent.putExtra("order", mOrder);
					startActivityForResult(intent, 2);
					break;
				case STATE_CANCELED:
					break;
				}
			}
		});
		mBtnTwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (mState) {
				case STATE_SHIPPED:
					Log.i(TAG, "postid: " + mOrder.getInvoice_no() + ", type: " + mOrder.getShipping_name());
					// The invoice number goes in as postid and the shipping name as type, and the
					// page opens in whatever app handles ACTION_VIEW.
					Uri uri = Uri.parse("http://m.kuaidi100.com/index_all.html?postid=" + mOrder.getInvoice_no() + "&type=" + mOrder.getShipping_name());
					Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent2);
					break;
				}
			}
		});

		// The first load runs after both listeners are set, so the buttons are wired before
		// showOrder can give mState a non-zero value.
		doGetOrderDetail();
	}

	final void doGetOrderDetail() {
		doAsync(new Callable<String>() {

			@Override
			public String call() throws Exception {
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				// Every request here has the same shape: a method name, a fixed uuid, rtime as the
				// current time in milliseconds, and rdata holding the JSON arguments.
				params.add(new BasicNameValuePair("method", "buyer_order/view"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				params.add(new BasicNameValuePair("rtime", rtime + ""));
				JSONObject rdata = new JSONObject();
				rdata.put("order_id", mOrderId);
				params.add(new BasicNameValuePair("rdata", rdata.toString()));

				String result = ApiClient.request(params, myCookieStore);
				return result;
			}

		}, new Callback<String>() {

			@Override
			public void onCallback(String result) {
				if (result != null) {
					Log.i(TAG, result);
					try {
						JSONObject jsonObj = new JSONObject(result);
						// getString throws if "code" is missing; the catch below only prints the
						// stack trace, so the screen is left unchanged.
						String code = jsonObj.getString("code");
						if (code != null && code.equals("200")) {
							// If parseOrder throws, showOrder is skipped and the screen keeps its
							// earlier contents.
							parseOrder(jsonObj);
							showOrder();
						} else {
							String msg = jsonObj.getString("message");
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
			public void onCallback(Exception result) {

			}
		}, true, "正在加载中，请稍候...");
	}

	@SuppressLint("SimpleDateFormat")
	protected void parseOrder(JSONObject jsonObj) throws JSONException {
		// mOrder is replaced before any key is read, so a missing key throws part way and leaves a
		// partly filled order, while the screen and mState keep their earlier values.
		mOrder = new Order();
		JSONObject orderObj;

		JSONObject dataObj = jsonObj.getJSONObject("data");

		orderObj = dataObj.getJSONObject("order");
		mOrder.setOrder_id(orderObj.getString("order_id"));
		mOrder.setOrder_sn(orderObj.getString("order_sn"));
		mOrder.setSeller_id(orderObj.getString("seller_id"));
		mOrder.setSeller_name(orderObj.getString("seller_name"));
		mOrder.setStatus(orderObj.getString("status"));
		mOrder.setOrder_amount(orderObj.getString("order_amount"));
		mOrder.setDiscount(orderObj.getString("discount"));
		mOrder.setOrder_amount(orderObj.getString("order_amount"));
		mOrder.setPostscript(orderObj.getString("postscript"));
		mOrder.setInvoice_no(orderObj.getString("invoice_no"));
		mOrder.setEvaluation_status(orderObj.getString("evaluation_status"));
		// get(...).toString() turns any value into text, including a number or JSON null, where
		// getString might not.
		mOrder.setPayment_channel(orderObj.get("payment_channel").toString());
		String time = orderObj.getString("add_time");
		// add_time is taken to be in seconds, and appending "000" makes it milliseconds: "12"
		// becomes 12000 ms. A value that is not a number throws NumberFormatException, which the
		// JSONException handler does not catch.
		Date date = new Date(Long.parseLong(time + "000"));
		// The result is formatted in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		time = sdf.format(date);
		mOrder.setAdd_time(time);

		JSONObject orderDetailObj = dataObj.getJSONObject("order_detail");

		JSONObject goodsObj;
		List<Goods> goodsList = new ArrayList<Goods>();
		// An empty goods_list gives an empty list, so the adapter shows no rows.
		JSONArray goodsListArrayObj = orderDetailObj.getJSONArray("goods_list");
		for (int i = 0; i < goodsListArrayObj.length(); i++) {
			goodsObj = goodsListArrayObj.getJSONObject(i);
			Goods goods = new Goods();
			goods.setGoodsId(goodsObj.getString("goods_id"));
			goods.setSmallImageUrl(goodsObj.getString("goods_image"));
			goods.setGoodsName(goodsObj.getString("goods_name"));
			goods.setSpecDesc(goodsObj.getString("specification"));
			goods.setPrice(goodsObj.getString("price"));
			goods.setAmount(goodsObj.getString("quantity"));
			goods.setRecId(goodsObj.getString("rec_id"));
			goodsList.add(goods);
		}

		mOrder.setOrder_goods(goodsList);

		JSONObject orderExtmObj = orderDetailObj.getJSONObject("order_extm");
		mOrder.setShipping_fee(orderExtmObj.getString("shipping_fee"));
		mOrder.setShipping_name(orderExtmObj.getString("shipping_name"));
		mOrder.setRegion_name(orderExtmObj.getString("region_name"));
		mOrder.setAddress(orderExtmObj.getString("address"));
		mOrder.setConsignee(orderExtmObj.getString("consignee"));
		mOrder.setPhone_mob(orderExtmObj.getString("phone_mob"));
	}

	protected void showOrder() {
		mOrderStatusTextView.setText(mOrder.getStatus());
		mOrderNoTextView.setText(mOrder.getOrder_sn());
		mOrderTimeTextView.setText(mOrder.getAdd_time());
		mStoreNameTextView.setText(mOrder.getSeller_name());

		mShipFeeTextView.setText("￥" + mOrder.getShipping_fee());
		mDiscountTextView.setText("￥" + mOrder.getDiscount());
		mTotalPriceTextView.setText("￥" + mOrder.getOrder_amount());
		mPostscriptTextView.setText(mOrder.getPostscript());

		mShipNameTextView.setText(mOrder.getShipping_name());
		String invoiceNo = mOrder.getInvoice_no();
		// A JSON null read with getString comes back as the text "null", so this check keeps that
		// text off the screen and leaves the field's earlier text in place.
		if(invoiceNo != null && !invoiceNo.equals("null")){
			mShipNoTextView.setText(invoiceNo);
		}
		String addr = mOrder.getRegion_name() + mOrder.getAddress();
		// trim only strips the outer ends of the joined text; the region and address are joined
		// with no separator.
		addr = addr.trim();
		mAddressTextView.setText(addr);
		
		mContactTextView.setText(mOrder.getConsignee() + " " + mOrder.getPhone_mob());

		mDetailGoodsListViewAdapter = new GoodsAdapter(this,
				mOrder.getOrder_goods());
		mGoodsListView.setAdapter(mDetailGoodsListViewAdapter);

		// 判断订单状态，决定底部按钮的显示与隐藏
		if (mOrder.getStatus().equals("已取消")) {
			mBtnOne.setVisibility(View.VISIBLE);
			mBtnOne.setText("已取消");

			mBtnTwo.setVisibility(View.GONE);
			mState = STATE_CANCELED;
		} else if (mOrder.getStatus().equals("待付款")) {
			mBtnOne.setVisibility(View.VISIBLE);
			mBtnOne.setText("支付");

			mBtnTwo.setVisibility(View.GONE);
			// A pending order has no payment channel yet, so its row is hidden and mPayWayTextView
			// is only filled in the branch below, which shows the row again.
			this.findViewById(R.id.tv_order_pay_type).setVisibility(View.GONE);
			mState = STATE_PENDING;
		} else {
			// 支付方式
			this.findViewById(R.id.tv_order_pay_type).setVisibility(View.VISIBLE);
			mPayWayTextView.setText(AppConstants
					.getPayChannelName(mOrder.getPayment_channel()));
			if (mOrder.getStatus().equals("待发货")) {
				mBtnOne.setVisibility(View.VISIBLE);
				mBtnOne.setText("等待发货");

				mBtnTwo.setVisibility(View.GONE);
				mState = STATE_ACCEPTED;
			} else if (mOrder.getStatus().equals("已发货")) {
				mBtnOne.setVisibility(View.VISIBLE);
				mBtnOne.setText("确认收货");

				mBtnTwo.setVisibility(View.VISIBLE);
				mBtnTwo.setText("查看物流");
				mState = STATE_SHIPPED;
			} else if (mOrder.getStatus().equals("已完成")
					&& mOrder.getEvaluation_status().equals("0")) {
				mBtnOne.setVisibility(View.VISIBLE);
				mBtnOne.setText("订单评价");

				mBtnTwo.setVisibility(View.GONE);
				mState = STATE_COMMENT;
			} else if (mOrder.getStatus().equals("已完成")) {
				mBtnOne.setVisibility(View.VISIBLE);
				mBtnOne.setText("已完成");

				mBtnTwo.setVisibility(View.GONE);
				mState = STATE_FINISHED;
			} else if (mOrder.getStatus().equals("已提交")) {
				mBtnOne.setVisibility(View.VISIBLE);
				mBtnOne.setText("已提交");

				mBtnTwo.setVisibility(View.GONE);
				mState = STATE_SUBMITTED;
			} else {
				mBtnOne.setVisibility(View.GONE);
				mBtnTwo.setVisibility(View.GONE);
				mState = 0;
			}
		}
	}

	final void doPay(final String order_id) {
		doAsync(new Callable<String>() {

			@Override
			public String call() throws Exception {
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				params.add(new BasicNameValuePair("method", "order/pay"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				params.add(new BasicNameValuePair("rtime", rtime + ""));
				JSONObject rdata = new JSONObject();
				// The single id goes into the order_ids field.
				rdata.put("order_ids", order_id);
				rdata.put("channel", payChannel);
				Log.i(TAG, "rdata: " + rdata.toString());
				params.add(new BasicNameValuePair("rdata", rdata.toString()));

				String result = ApiClient.request(params, myCookieStore);
				return result;
			}

		}, new Callback<String>() {

			@Override
			public void onCallback(String result) {
				if (result != null) {
					try {
						// Only proceeds to payment if the charge is valid JSON; a reply whose code
						// is not "200" shows the server message instead.
						JSONObject jsonObj = new JSONObject(result);
						// optString with a default of "200" treats a reply that has no "code" key
						// as a success and hands it on as the charge.
						String code = jsonObj.optString("code", "200");
						if (code == null || !code.equals("200")) {
							String msg = jsonObj.getString("message");
							DisPlay(msg);
							jumpToLogin(code);
							return;
						}
						// The whole response text is passed as the charge extra to an explicitly
						// named component under this app's package, started with request code 1.
						Intent intent = new Intent();
						String packageName = getPackageName();
						ComponentName componentName = new ComponentName(
								packageName, packageName + ".wxapi.WXPayEntryActivity");
						intent.setComponent(componentName);
						intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE",
								result);
						startActivityForResult(intent, 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

		}, new Callback<Exception>() {

			@Override
			public void onCallback(Exception result) {

			}
		}, true, "正在加载中，请稍候...");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the payment screen started in doPay.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				// With RESULT_OK the code expects extras holding "pay_result"; if they are
				// missing, getExtras or equals throws.
				String result = data.getExtras().getString("pay_result");
				Log.i(TAG, result);
				if (result.equals("success")) {
					// 支付成功
					DisPlay("支付成功");
				} else {
					String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
					String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
					DisPlay("支付失败" + TextUtil.translateErrorCode(errorMsg));
					Log.i(TAG, "error: " + errorMsg + ", extra: " + extraMsg);
				}
				
				// The order is reloaded after both success and failure, so the status and buttons
				// follow the server's state, but a cancelled payment does not reload.
				doGetOrderDetail();
			} else if (resultCode == Activity.RESULT_CANCELED) {
				DisPlay("支付取消");
			}
		} else if (requestCode == 2 && resultCode == 200) {
			doGetOrderDetail();
		}
	}

	final void doReceiveGoods(final String order_id) {
		doAsync(new Callable<String>() {

			@Override
			public String call() throws Exception {
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				// Sent only from the shipped state, through the first button.
				params.add(new BasicNameValuePair("method", "buyer_order/confirm_order"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				params.add(new BasicNameValuePair("rtime", rtime + ""));
				JSONObject rdata = new JSONObject();
				rdata.put("order_id", order_id);
				Log.i(TAG, "rdata: " + rdata.toString());
				params.add(new BasicNameValuePair("rdata", rdata.toString()));

				String result = ApiClient.request(params, myCookieStore);
				return result;
			}

		}, new Callback<String>() {

			@Override
			public void onCallback(String result) {
				if (result != null) {
					Log.i(TAG, result);
					JSONObject jsonObj;
					try {
						jsonObj = new JSONObject(result);
						String code = jsonObj.getString("code");
						if (code != null && code.equals("200")) {
							// On success the order is reloaded, which normally moves the status
							// out of the shipped state and swaps the buttons.
							DisPlay("确认收货");
							doGetOrderDetail();
						} else {
							String msg = jsonObj.getString("message");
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
			public void onCallback(Exception result) {

			}
		}, true, "正在加载中，请稍候...");
	}

	@Override
	public void onClick(View v) {
		// No view id is handled here; the buttons use their own listeners set in initView.
		switch (v.getId()) {
		default:
			break;
		}
	}
}
