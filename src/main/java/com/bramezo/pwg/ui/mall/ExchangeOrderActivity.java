/*
 * Confirms a points exchange for one goods item. onCreate reads the good and address extras and
 * shows the item's image, title and cost along with the delivery contact; tapping the address row
 * opens AddressActivity to pick another address. The confirm action asks in a dialog, and then
 * exchangeIt sends the goods and address ids to the integral/create API in the background. On code
 * "200" a success dialog sets RESULT_OK and closes the screen. mAddress is read when the request
 * is built, so an address chosen through onActivityResult is the one sent.
 */
package com.bramezo.pwg.ui.mall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.entity.GoodPoint;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.person.AddressActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换商品 订单确认界面
 * 
 */
public class ExchangeOrderActivity extends BaseActivity implements OnClickListener {
	AppCookieStore myCookieStore;
	private TextView mNameTextView;
	private TextView mAddressTextView;
	private TextView mTotalPriceTextView;
	private LinearLayout mGoodsInfoLayout;
	private LinearLayout mAddrLayout;
	ImageView goodsImageView;
	TextView tvGoodName, tvCost;
	Address mAddress;
	GoodPoint goodPoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_order);
		myCookieStore = ((BaseApplication) getApplicationContext()).getCookieStore();
		mAddress = (Address) getIntent().getSerializableExtra("address");
		mGoodsInfoLayout = (LinearLayout) findViewById(R.id.ll_goods_info);
		mNameTextView = (TextView) findViewById(R.id.tv_name);
		mAddressTextView = (TextView) findViewById(R.id.tv_addr);
		mAddrLayout = (LinearLayout) findViewById(R.id.ll_address);

		goodsImageView = (ImageView) findViewById(R.id.iv_pic_url);
		tvGoodName = (TextView) findViewById(R.id.tv_good_name);
		tvCost = (TextView) findViewById(R.id.tv_cost);

		mAddress = (Address) getIntent().getSerializableExtra("address");
		goodPoint = (GoodPoint) getIntent().getSerializableExtra("good");
		// Both the good and address extras must be present. goodPoint and mAddress are dereferenced here
		// and below without null checks.
		ImageLoader.getInstance().displayImage(goodPoint.getImg(), goodsImageView);
		tvGoodName.setText(goodPoint.getTitle());
		// Prefixing an empty string turns the money value into text; an int passed straight to
		// setText would be read as a string resource id.
		tvCost.setText("" + goodPoint.getMoney());

		mAddrLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent toAddress = new Intent(ExchangeOrderActivity.this,
						AddressActivity.class);
				// Request code 2 ties this launch to onActivityResult; the addr flag and the
				// current address id are passed for AddressActivity to use.
				toAddress.putExtra("addr", true);
				toAddress.putExtra("adressId", mAddress.getAddrId());
				startActivityForResult(toAddress, 2);
			}
		});

		// The contact line is the consignee and mobile joined by three spaces, and the address
		// line is region and address joined by one space; onActivityResult rebuilds both lines the
		// same way.
		mNameTextView.setText(mAddress.getConsignee() + "   "
				+ mAddress.getMobile());
		mAddressTextView.setText(mAddress.getRegion() + " "
				+ mAddress.getAddress());
		findViewById();
		initView();

		findViewById(R.id.bt_left_back).setOnClickListener(this);
		findViewById(R.id.bt_right_action).setOnClickListener(this);
	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_left_back:
			finish();
			break;
		case R.id.bt_right_action:
			showExchangeIt();
			break;
		default:
			break;
		}
	}

	private void showExchangeIt() {
		// Only the positive button starts the exchange; cancel just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("您确认要兑换吗?");
		builder.setPositiveButton("兑换", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				exchangeIt();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	public void exchangeIt() {
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				try {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("method",
							"integral/create"));
					params.add(new BasicNameValuePair("uuid",
							"AECDESD-AN-PHONE"));
					long time = System.currentTimeMillis();
					JSONObject reqdata = new JSONObject();
					// rdata holds only goods_id and address_id, read from the fields when the
					// background task runs.
					reqdata.put("goods_id", goodPoint.getGoods_id());
					reqdata.put("address_id", mAddress.getAddrId());
					params.add(new BasicNameValuePair("rdata", reqdata
							.toString()));
					return ApiClient.execute(params, myCookieStore);
				} catch (Exception e) {
					throw e;
				}

			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String result) {
				if (result != null) {
					try {
						JSONObject json = new JSONObject(result);
						String code = json.getString("code");
						if (null != code && code.equals("200")) {

							showSuccess();

						} else {
							String message = json.getString("message");
							DisPlay(message);
							// A code other than "200" shows the server message and hands the code
							// to jumpToLogin.
							jumpToLogin(code);
						}
					} catch (JSONException e) {
						// A malformed response shows a fixed response-exception string with a
						// label in front of it.
						showMessage("获取用户积分:"
								+ getString(R.string.set_response_exception));
						e.printStackTrace();
					}
				}

			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception ex) {
			}
		}, false, "正在加载中，请稍候...");
	}

	/**
	 * The success dialog has a single button, which returns RESULT_OK to the caller and closes
	 * this screen, leaving the caller to decide what to show next.
	 */
	final void showSuccess() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("兑换成功!");
		builder.setPositiveButton("查看兑换记录",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						setResult(RESULT_OK);
						finish();
					}
				});
		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a confirmed pick from the request-code-2 launch replaces mAddress; a cancelled pick
		// keeps the previous address for the exchange.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			mAddress = (Address) data.getSerializableExtra("address");
			mNameTextView.setText(mAddress.getConsignee() + "   "
					+ mAddress.getMobile());
			mAddressTextView.setText(mAddress.getRegion() + " "
					+ mAddress.getAddress());
		}

	}
}
