/*
 * Confirms a shopping order and carries it through to payment. The goods and the delivery address
 * arrive in the starting intent. The goods are grouped into per-store entries, shown in a list
 * sized to fit its content, and totalled through a handler message. Each resume fetches the member
 * profile, and only a successful fetch builds the list with the member's exchange-points values.
 * Tapping pay checks the address region against every item, then a payment-way popup leads through
 * doPay, doMakeOrder and doPayReq to the payment screen, whose result sends the user to the order
 * list.
 */
package com.bramezo.pwg.ui.mall;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.StoreCartAdapter;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Store;
import com.bramezo.pwg.entity.User;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.person.AddressActivity;
import com.bramezo.pwg.util.TextUtil;
import com.bramezo.pwg.widgets.ConfirmCallback;
import com.bramezo.pwg.widgets.GoodsNotUsePopup;
import com.bramezo.pwg.widgets.PayWayListener;
import com.bramezo.pwg.widgets.PayWayPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:确认订单Activity
 */
public class FillOrderActivity extends BaseActivity {
   static final String TAG = FillOrderActivity.class.getSimpleName();
   private ImageButton mBackbtn;
   private TextView mTotalPriceTextView;
   Button mPayBtn;
   
   private HashMap<String, LinearLayout> mGoodsInfoMap;

   private LinearLayout mAddrLayout;
   private TextView mNameTextView,mAddressTextView;
   
   Address mAddress;
   List<Goods> mGoodsList;
   ListView order_list;
   ArrayList<Store> mStores;
   private String mTotalPrice;
   AppCookieStore myCookieStore;
   protected String payChannel;
   /**
    * Both stay 0 until a profile response succeeds. They are then passed to the list adapter, and
    * is_ae_user is sent as need_discount when the order is made.
    */
   int ae_integral=0;//兑换ae积分
   int is_ae_user=0;//是否是兑换码用户
   
   /**
    * The only message code the handler built in initStoreGoodsAndPrice acts on. It is sent once
    * after the adapter is set, and the handler is also passed to the adapter.
    */
   public static final int FLAG_UPDATE_MONEY = 0x0111;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fillorder);
        myCookieStore = ((BaseApplication)this.getApplicationContext()).getCookieStore();
        // The intent must carry both "goods" and "address": initStoreInfo iterates the goods list
        // and initView reads the address straight away.
        mGoodsList = (List<Goods>)getIntent().getSerializableExtra("goods");
        mTotalPrice = getIntent().getStringExtra("price");
        mAddress = (Address)getIntent().getSerializableExtra("address");
        mGoodsInfoMap = new HashMap<String,LinearLayout>();
        // Grouping runs before the views are bound, so mStores is ready before any payment can
        // read it.
        initStoreInfo();
        findViewById();
        initView();
    }
	
	private void initStoreInfo()
	{
		// The same list instance is kept and cleared on later calls, so every reference to mStores
		// sees the regrouped content.
		if(mStores==null)
			mStores = new ArrayList<Store>();
		else 
			mStores.clear();
		List<String> storeLists = new ArrayList<String>();
		// Stores keep the order in which each store id first appears. For example, goods from
		// stores A, B, A give two stores: A holding the first and third goods and their rec ids,
		// and B holding the second. Each call builds new Store objects whose shipping id, coupon
		// and note start as empty strings, so values set on earlier objects do not carry over.
		for (int i = 0; i < mGoodsList.size(); i++) {
			String store_id = mGoodsList.get(i).getStoreId();
			if (!storeLists.contains(store_id)) {
				storeLists.add(store_id);
				Store store = new Store();
				store.setStoreId(store_id);
				store.setCouponSn("");
				store.setShippingId("");
				store.setNote("");
				store.appendRecId(mGoodsList.get(i).getRecId());
				store.addGood(mGoodsList.get(i));
				mStores.add(store);
			} else
				for (Store temp : mStores) {
					if (temp.getStoreId().equals(store_id)) {
						temp.appendRecId(mGoodsList.get(i).getRecId());
						temp.addGood(mGoodsList.get(i));
					}
				}
		}
	}

    @Override
    protected void findViewById() {

        mTotalPriceTextView = (TextView) findViewById(R.id.goods_totalu_text);
        mBackbtn = (ImageButton) findViewById(R.id.back_btn);
        mPayBtn = (Button) findViewById(R.id.change_btn);
        
        mNameTextView=(TextView)findViewById(R.id.order_addr_name);
        mAddressTextView=(TextView)findViewById(R.id.order_addr_add);
        mAddrLayout=(LinearLayout)findViewById(R.id.order_addr_layout);
        order_list=(ListView)findViewById(R.id.order_list);
    }
    @Override
    protected void onResume() {
		super.onResume();
		// Runs on every resume, including after returning from the address picker or the payment
		// screen, so the profile and the list are refreshed each time.
		doGetUserInfo();
	}
    /**
     * 获取用户信息  
     * 兑换码使用的ae积分
     * 是否是ae用户 0否 1是
     * */
	private void doGetUserInfo() {
		doAsync(new Callable<JSONObject>() {
			@Override
			public JSONObject call() throws Exception {
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("method",
						"member/getprofile"));
				pairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				pairs.add(new BasicNameValuePair("rtime", rtime + ""));
				pairs.add(new BasicNameValuePair("rdata", "[]"));
				String body = ApiClient.request(pairs, myCookieStore);
				if (body != null) {
					Log.i(TAG, body);
					 return new JSONObject(body);
				}
				return null;
			}
		}, new Callback<JSONObject>() {
			@Override
			public void onCallback(JSONObject response) {
				if (response != null) {
					try {
						String code = response.getString("code");
						if (code != null && code.equals("200")) {
							Log.i(TAG, "获取信息成功");
							JSONObject data = response.getJSONObject("data");
							JSONObject profile = data.getJSONObject("profile");
							// 修改系统用户信息保存
							ae_integral=profile.optInt("ae_integral");
							is_ae_user=profile.optInt("is_ae_user");
							// Records the login flag and saves the profile's user id and name.
							// profile.get throws if either key is missing, and the catch below
							// then skips building the list.
							mIsLogin=true;
							sp.edit()
									.putString(User.USER_ID,
											profile.get(User.USER_ID).toString())
									.putString(User.USER_NAME,
											profile.get(User.USER_NAME).toString()

                                    ).commit();
							
							
							// The stores are first grouped in onCreate, so paying works without the
							// profile; the adapter is built only after the profile succeeds,
							// because it needs is_ae_user and ae_integral. Since this runs from
							// onResume, every return to this screen regroups the stores.
							initStoreGoodsAndPrice();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception exception) {
			}
		}, true, "正在加载");
	}
    @Override
    protected void initView() {

       mBackbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
    
        mPayBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An empty goods list stops here with a toast, before any address request.
				if (mGoodsList.size() == 0)
					Toast.makeText(FillOrderActivity.this, "您当前的清单列表为空的",Toast.LENGTH_SHORT).show();
				else {
					// Passes whatever address is current, so an address chosen in the picker is
					// the one checked.
					checkAddress(mAddress);
				}

			}
		});
        mAddrLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(FillOrderActivity.this, AddressActivity.class);
				intent.putExtra("addr", true);
				// Opens the picker with request code 2 and the current address id;
				// onActivityResult reads the chosen address back.
				intent.putExtra("adressId", mAddress.getAddrId());
				startActivityForResult(intent, 2);
			}
		});
		mNameTextView.setText(mAddress.getConsignee() + "   " + mAddress.getMobile());
		mAddressTextView.setText(mAddress.getRegion() + " " + mAddress.getAddress());
    }
    public void initStoreGoodsAndPrice() {
    	initStoreInfo();
    	// A new handler replaces the old one on every call. The adapter built below receives this
    	// handler, so it gets the one matching the current stores.
    	mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case FLAG_UPDATE_MONEY://更新金额
					// BigDecimal keeps cents exact while summing. For example, price "10.50" with
					// amount 2 adds 21.00; the same item bought with points and an
					// ae_deduction_price of "3" adds (10.50 - 3) × 2 = 15.00.
					BigDecimal totalRealPrice = new BigDecimal("0.0");
					for (Store store : mStores) {
						List<Goods> goodsList = store.getGoods();
						for (Goods goods : goodsList) {
							//是否使用ae积分兑换
							if(!goods.isIntegal_buy_it())
							{
							totalRealPrice = totalRealPrice.add(new BigDecimal(
									goods.getPrice())
									.multiply(new BigDecimal(goods.getAmount())));
							}else {//兑换的支付金额单独计算
								//商品价格-兑换的积分抵扣
								totalRealPrice = totalRealPrice.add(new BigDecimal(
										goods.getPrice())
										.subtract(new BigDecimal(
												goods.getAe_deduction_price()))
										.multiply(new BigDecimal(goods.getAmount())));
							}
							
						}
					}
					// Only the final sum is turned into a float, for display.
					mTotalPriceTextView.setText(
							"￥" + totalRealPrice.floatValue());
					break;

				default:
					break;
				}
				// Returning false lets the handler go on to its own handleMessage after this
				// callback.
				return false;
			}
		});
    	mGoodsInfoMap.clear();
    	StoreCartAdapter adapter = new StoreCartAdapter(FillOrderActivity.this, mStores, is_ae_user, ae_integral, mHandler);
    	order_list.setAdapter(adapter);
    	//动态计算高度
    	setListViewHeightBasedOnChildren(order_list);
    	
    	// Computes the first total once the adapter and list height are in place.
    	mHandler.sendEmptyMessage(FLAG_UPDATE_MONEY);
    }
    /**
     * 设置listview 设置在scrollview中
     * 动态调整高度
     * **/
    public void setListViewHeightBasedOnChildren(ListView listView) {  
    	ListAdapter adapter = listView.getAdapter();if (adapter == null) {  
          return;  
         }
    	//计算高度
        int totalHeight = 0;  
        for (int i = 0; i < adapter.getCount(); i++) {  
          View listItem = adapter.getView(i, null, listView);  
          // Measuring with 0, 0 uses an unspecified spec, so each row reports its natural height.
          listItem.measure(0, 0);  
          totalHeight += listItem.getMeasuredHeight();  
        }  
        //设置高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // Adds one divider between each pair of rows. For example, three rows of 100 px with a 2
        // px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));  
        listView.setLayoutParams(params);  
    }  
    void checkAddress(final Address addr){
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("method",
						"my_address/getnewaddress"));
				pairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				pairs.add(new BasicNameValuePair("rtime", rtime + ""));
				JSONObject data = new JSONObject();
				data.put("address_id", addr.getAddrId());
				
				pairs.add(new BasicNameValuePair("rdata", data.toString()));
				String body = ApiClient.request(pairs, myCookieStore);
				return body;
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String response) {
				if (response != null) {
					Log.i(TAG, response);
					try {
						JSONObject respObj = new JSONObject(response);
						String code = respObj.getString("code");
						if (code != null && code.equals("200")) {
							JSONObject data = respObj.getJSONObject("data");
							String region_id = data.optString("region_id");
							
							final ArrayList<Goods> goodsNotUse = new ArrayList<Goods>();
							for(int i=0;i<mGoodsList.size();i++)
							{
								String goodsRegionId = mGoodsList.get(i).getRegion_id();
								// Items marked with AppConstants.ANY_REGION_ID pass any address.
								// Other items pass only when their region equals the address's
								// region_id. For example, with address region "5", an item in "5"
								// passes and an item in "7" is collected.
								if(!goodsRegionId.equals(AppConstants.ANY_REGION_ID) && !region_id.equals(goodsRegionId))
								{
									goodsNotUse.add(mGoodsList.get(i));
								}
							}
							
							if(goodsNotUse.size() > 0)
							{
							
								new GoodsNotUsePopup(FillOrderActivity.this, goodsNotUse,new ConfirmCallback() {
		            				public void click(boolean confirm) {
		            					if(confirm)
		            					{
		            						// Confirming only drops the unusable goods and
		            						// rebuilds the stores and total. No payment popup
		            						// follows, so the user must tap pay again, which
		            						// rechecks the address.
		            						mGoodsList.removeAll(goodsNotUse);
		            						//计算store
		            						initStoreGoodsAndPrice();
		            					}
		            				}
		            			}).showAtLocation((View) findViewById(R.id.order_rl), Gravity.CENTER, 0, 0);
								
							}
							else {
			
								new PayWayPopup(FillOrderActivity.this,
										new PayWayListener() {
											@Override
											public void payWay(String channel) {
												// The chosen channel is stored before doPay so the
												// background call in doPayReq can read it.
												payChannel = channel;
												try {
													doPay();
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
								}).showAtLocation(mPayBtn, Gravity.BOTTOM, 0, 0);
							}
						} else {
							String message = respObj.getString("message");
							DisPlay(message);
							// Any code other than "200" shows the server's message and passes the
							// code to jumpToLogin.
							jumpToLogin(code);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception exception) {
			}
		}, true, "正在核对地址");
	}
    /**
     * Builds one JSON entry per store from the grouped stores, so it depends on initStoreInfo
     * having run with the current goods list.
     */
    final void doPay() throws JSONException {
		JSONArray stores = new JSONArray();
		for (int i = 0; i < mStores.size(); i++) {
			Store store = mStores.get(i);
			JSONObject data = new JSONObject();
			data.put("store_id", store.getStoreId());
			data.put("shipping_id", store.getShippingId());
			data.put("postscript", store.getNote());
			data.put("coupon_sn", store.getCouponSn());
			// The rec ids collected through appendRecId while grouping identify the cart rows sent
			// for that store.
			data.put("rec_ids", store.getRec_id());
			stores.put(data);
		}

		doMakeOrder(stores);
	}
	/**
	 * Sends the store entries with the current address fields, and with the code "200" hands the
	 * returned data string to doPayReq.
	 */
	private void doMakeOrder(final JSONArray stores) {
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("method", "genorder/order"));
				pairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				pairs.add(new BasicNameValuePair("rtime", rtime + ""));
				JSONObject data = new JSONObject();
				// 地址id
				data.put("address_options", mAddress.getAddrId());
				data.put("data", stores);
				data.put("address", mAddress.getAddress());
				data.put("consignee", mAddress.getConsignee());
				data.put("region_id", mAddress.getRegionId());
				data.put("region_name", mAddress.getRegion());
				data.put("phone_mob", mAddress.getMobile());
				// The address fields are sent inline, with save_address set to "0".
				data.put("save_address", "0");
				data.put("need_discount", is_ae_user);//是否使 ae兑换码
				Log.i(TAG, "rdata: "+data.toString());
				pairs.add(new BasicNameValuePair("rdata", data.toString()));
				String body = ApiClient.request(pairs, myCookieStore);
				return body;
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String response) {
				if (response != null) {
					Log.i(TAG, response);
					try {
						JSONObject respObj = new JSONObject(response);
						String code = respObj.getString("code");
						if (code != null && code.equals("200")) {
							String data = respObj.getString("data");
							doPayReq(data);
						} else {
							String message = respObj.getString("message");
							DisPlay(message);
							jumpToLogin(code);
						}
					} catch (JSONException e) {
						// This request and the payment request report a malformed response to
						// the user. The other callbacks just log it.
						DisPlay("服务器端返回数据有误");
						e.printStackTrace();
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception exception) {
			}
		}, false, null);
	}
	final void doPayReq(String orders) {
		// Strips the brackets from the returned order list. For example, "[12,34]" becomes
		// "12,34", which is sent as order_ids.
		final String orderIds = orders.replace("[", "").replace("]", "");
		Log.i(TAG, "orderIds: " + orderIds);
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("method", "order/pay"));
				pairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				pairs.add(new BasicNameValuePair("rtime", rtime + ""));
				JSONObject data = new JSONObject();
				data.put("order_ids", orderIds);
				data.put("channel", payChannel);
				Log.i(TAG, "rdata: "+data.toString());
				pairs.add(new BasicNameValuePair("rdata", data.toString()));
				String body = ApiClient.request(pairs, myCookieStore);
				return body;
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String resp) {
				if (resp != null) {
					try {
						// 校验返回内容是否为合法的JSON；code 不是 200 时显示服务器的消息
						JSONObject respObj = new JSONObject(resp);
						// A response with no code field defaults to "200", so it counts as success
						// and goes on to the payment screen.
						String code = respObj.optString("code", "200");
						if (code == null || !code.equals("200")) {
							String message = respObj.getString("message");
							DisPlay(message);
							jumpToLogin(code);
							return;
						}
						Intent intent = new Intent();
						String packageName = getPackageName();
						// The payment screen is resolved inside this app's own package, and the
						// raw response string is handed to it as the charge extra.
						ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
						intent.setComponent(componentName);
						intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", resp);
						// Request code 1 sends the payment outcome to onActivityResult.
						startActivityForResult(intent, 1);
					} catch (JSONException e) {
						DisPlay("服务器端返回数据有误");
						e.printStackTrace();
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception exception) {
			}
		}, false, null);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result from the payment screen other than OK or CANCELED leaves the user on this
		// screen.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				String result = data.getExtras().getString("pay_result");
				Log.i(TAG, result);
				String state= "error";
				// Only the exact value "success" counts as paid. Any other pay_result shows the
				// translated error and opens the order list with state "error".
				if (result.equals("success")) {
					state = "success";
					DisPlay("支付成功");
				} else {
					//  错误信息
					String errorMsg = data.getExtras().getString("error_msg"); 
					String extraMsg = data.getExtras().getString("extra_msg");
					DisPlay("支付失败" + ":"+ TextUtil.translateErrorCode(errorMsg));
					Log.i(TAG, "error: "+errorMsg + ", extra: "+extraMsg);
				}
				Intent intent = new Intent(FillOrderActivity.this, OrderListActivity.class);
				intent.putExtra("state",state);
				startActivity(intent);
				finish();
			} else if (resultCode == Activity.RESULT_CANCELED) {
				DisPlay("支付取消");
				// A cancelled payment opens the order list without a state extra.
				Intent intent = new Intent(FillOrderActivity.this,OrderListActivity.class);
				startActivity(intent);
				finish();
			}
		}else if(requestCode == 2 && resultCode == RESULT_OK)
		{
			// Updates the address fields on screen without a region check. That check runs at the
			// next tap on pay, which uses this address.
			mAddress = (Address) data.getSerializableExtra("address");
			mNameTextView.setText(mAddress.getConsignee() + "   " + mAddress.getMobile());
			mAddressTextView.setText(mAddress.getRegion() + " " + mAddress.getAddress());
		}
	}
}
