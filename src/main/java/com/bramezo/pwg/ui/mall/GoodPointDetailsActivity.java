/*
 * Shows one points-mall item and starts its exchange. onCreate reads the GoodPoint from the
 * intent, binds the views, then fetches the item's title, cost, stock, description and image into
 * them. Tapping exchange fetches the user's saved addresses. parseAddress either opens
 * ExchangeOrderActivity with the chosen address or offers to add one. When that order screen
 * returns RESULT_OK, this screen passes RESULT_OK back to its own caller and closes.
 */
package com.bramezo.pwg.ui.mall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.entity.GoodPoint;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.person.AddressAddActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodPointDetailsActivity extends BaseActivity implements View.OnClickListener{

	GoodPoint goodPoint;
	
	/**
	 * Request code for ExchangeOrderActivity; onActivityResult matches only this code.
	 */
	static final int CODE_BUY_STATE = 0x222;
	/**
	 * Taken from the application in onCreate and sent with both requests, so they carry the app's
	 * shared session cookies.
	 */
	AppCookieStore myCookieStore;
	
	TextView tvTitle,tvCost,mStockView,tvDescription;
	ImageView ivImg;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(Activity.RESULT_OK == resultCode){
			switch (requestCode) {
			case CODE_BUY_STATE:
				// Forwards a successful exchange to whoever opened this screen before closing.
				setResult(Activity.RESULT_OK);
				finish();
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_details);
		myCookieStore = ((BaseApplication)getApplicationContext()).getCookieStore();
		// Must be set before getGoodDetail runs, because the background request reads its goods
		// id.
		goodPoint = (GoodPoint) getIntent().getSerializableExtra("goodpoint");
		findViewById();
		// The views are bound here, before the fetch starts, because the success callback writes
		// straight into them.
		initView();
		findViewById(R.id.btn_good_point_details_back).setOnClickListener(this);
		findViewById(R.id.btn_exchange).setOnClickListener(this);
		getGoodDetail();
	}
	
	private void getGoodDetail(){
		// Runs the request off the UI thread. The second argument receives the raw JSON string; a
		// null result is ignored silently.
		doAsync(new Callable<String>() {

			@Override
			public String call() throws Exception {
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				params.add(new BasicNameValuePair("method",
						"integral/goodsdetail"));
				params.add(new BasicNameValuePair("uuid","AECDESD-AN-PHONE"));
				long tempTime = System.currentTimeMillis();
				// rtime is the current time in milliseconds, sent as a decimal string.
				params.add(new BasicNameValuePair("rtime", tempTime+""));
				JSONObject data = new JSONObject();
				data.put("id", goodPoint.getGoods_id());
				params.add(new BasicNameValuePair("rdata", data.toString()));
				String jsonStr = ApiClient.request(params, myCookieStore);
				return jsonStr;
			}
		}, new Callback<String>() {

            @Override
            public void onCallback(String bean) {
                if (bean!=null){
                    try {
                        JSONObject respObj = new JSONObject(bean);
                        String code = respObj.getString("code");
                        // Only code "200" fills the views. Any other code shows the server's
                        // message and passes the code to jumpToLogin.
                        if (code != null && code.equals("200")) {
							JSONObject dataJSON = respObj.getJSONObject("data");
							String title = dataJSON.get("title").toString();
							String img = dataJSON.get("image").toString();
							String description = dataJSON.get("description").toString();
							String cost = dataJSON.get("cost").toString();
							String stock = dataJSON.get("stock").toString();
							tvCost.setText(cost);
							tvDescription.setText(description);
							tvTitle.setText(title);
							mStockView.setText(stock);
							// The image URL goes straight to the shared Universal Image Loader
							// instance, which loads it into ivImg.
							ImageLoader.getInstance().displayImage(img, ivImg);
                        } else {
                            String message = respObj.getString("message");
                            DisPlay(message);
                            jumpToLogin(code);
                        }
                    } catch (JSONException e) {
                        // A missing field or malformed body lands here and shows a data-error
                        // toast prefixed with the item-detail label.
                        showMessage("获取商品详情:" + getString(R.string.alert_data_error));
                        e.printStackTrace();
                    }
                }
            }
        }, new Callback<Exception>() {

            @Override
            public void onCallback(Exception e) {

            }
        }, false, "正在加载中，请稍候...");
	}
	
	@Override
	protected void findViewById() {
	
	}

	@Override
	protected void initView() {
		tvTitle = (TextView) findViewById(R.id.tv_title_details);
		tvCost = (TextView) findViewById(R.id.tv_cost_details);
		mStockView = (TextView) findViewById(R.id.tv_stock_details);
		tvDescription = (TextView) findViewById(R.id.tv_content_details);
		ivImg = (ImageView)findViewById(R.id.iv_img_good_details);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exchange:
			doGetAddress();
			break;
		case R.id.btn_good_point_details_back:
			finish();
		default:
			break;
		}
	}
	
	/**
	 * 获取收货地址
	 */
	private void doGetAddress() {
		this.doAsync(new Callable<String>() {

			@Override
			public String call() {
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				params.add(new BasicNameValuePair("method",
						"my_address/index"));
				params.add(new BasicNameValuePair("uuid",
						"AECDESD-AN-PHONE"));
				long tempTime = System.currentTimeMillis();
				params.add(new BasicNameValuePair("rtime", tempTime+""));
				// The address list takes no arguments, so rdata is an empty JSON array.
				params.add(new BasicNameValuePair("rdata", "[]"));
				String jsonStr = ApiClient.request(params,myCookieStore);
				return jsonStr;
			}
		}, new Callback<String>() {

            @Override
            public void onCallback(String bean) {
                if (bean != null) {
                    try {
                        JSONObject respObj = new JSONObject(bean);
                        String code = respObj.getString("code");
                        if (code != null && code.equals("200")) {
                            // Any JSONException thrown inside parseAddress is also caught below
                            // and only printed.
                            parseAddress(respObj);
                        } else {
                            String message = respObj.getString("message");
                            DisPlay(message);
                            jumpToLogin(code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Callback<Exception>() {

            @Override
            public void onCallback(Exception e) {}
		}, false, null);
	}

	/**
	 * 解析收货地址
	 */
	protected void parseAddress(JSONObject respObj) throws JSONException {	
		JSONObject entry = null;
		// Compares the string form of "data" with "{}" to detect a user with no addresses. Any
		// other value must be a JSONArray, or getJSONArray throws.
		if (!respObj.get("data").toString().equals("{}")) {		
			Address address = new Address();
			JSONArray addArray = respObj.getJSONArray("data");
			// Falls back to the first address when none is marked as default
			entry = addArray.getJSONObject(0);
			for (int i = 0; i < addArray.length(); i++) {
				JSONObject candidate = addArray.getJSONObject(i);
				String isDefault = candidate.getString("is_default");
				// Stops at the first entry whose is_default is "1". For example, with three
				// entries where only the second is "1", the second is used; with none marked,
				// entry stays at index 0.
				if (isDefault.equals("1")) {
					entry = candidate;
					break;
				}

			}
			address.setAddrId(entry.getString("addr_id"));
			address.setUserId(entry.getString("user_id"));
			address.setConsignee(entry.getString("consignee"));
			address.setRegionId(entry.getString("region_id"));
			address.setRegion(entry.getString("region_name"));
			address.setAddress(entry.getString("address"));
			address.setMobile(entry.getString("phone_mob"));
			address.setIsdefault(entry.getString("is_default"));
			Intent intent = new Intent(GoodPointDetailsActivity.this, ExchangeOrderActivity.class);
			intent.putExtra("address", address);
			intent.putExtra("good", goodPoint);
			// Started for a result so that a completed exchange reaches onActivityResult under
			// CODE_BUY_STATE.
			startActivityForResult(intent, CODE_BUY_STATE);		
		} 
		else {		
			showAddressDialog();
		}
	}
	
	private void showAddressDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("新增地址");
		builder.setMessage("您还未添加收货地址，需要现在添加吗？");
		builder.setPositiveButton("添加", new  android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(GoodPointDetailsActivity.this,AddressAddActivity.class);
				// Started without a result, so nothing here reloads addresses; the next tap on
				// exchange fetches the updated list.
				startActivity(intent);
			}
		});
		builder.setNegativeButton("取消", new  android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.create().show();
	}

}
