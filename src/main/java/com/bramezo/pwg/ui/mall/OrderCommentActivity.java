/*
 * Collects a rating and a text comment for each goods item of an order and submits them in one
 * buyer_order/evaluate request. onCreate reads the Order from the "order" extra, which must be
 * present. initView then inflates one cell per goods, storing the cell in mGoodsInfoMap and a
 * default rating in mRateMap, both keyed by goods id. The rating areas of a cell update mRateMap
 * and repaint through changeBackground, and doComment later reads both maps to build the payload.
 * A 200 reply ends the screen with result code 200; any other code shows the server message and
 * leaves the screen open.
 */
package com.bramezo.pwg.ui.mall;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Order;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCommentActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Log tag for the request payload and the raw reply written in doComment.
	 */
	final protected static String TAG = OrderCommentActivity.class.getSimpleName();
	/**
	 * Ratings are stored and sent as strings of these values, "1" to "3", and changeBackground
	 * uses them to pick which area to highlight.
	 */
	private static final int RATE_GOOD = 1;
	private static final int RATE_MID = 2;
	private static final int RATE_BAD = 3;

	private Context mContext;
	private ImageButton mBackBtn;
	private Button mSendBtn;
	private LinearLayout mGoodsLayout;

	Order mOrder;
	List<Goods> mGoods;
	/**
	 * Keyed by goods id; a repeated id overwrites the earlier entry, so both items would then read
	 * the later cell's comment and rating.
	 */
	HashMap<String, RelativeLayout> mGoodsInfoMap;
	HashMap<String, String> mRateMap;
	AppCookieStore myCookieStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_comment);
		mContext = this;
		myCookieStore = ((BaseApplication) getApplicationContext()).getCookieStore();
		// getSerializableExtra returns null when the extra is absent, and the next line would then
		// throw NullPointerException.
		mOrder = (Order) getIntent().getSerializableExtra("order");
		mGoods = mOrder.getOrder_goods();

		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		mBackBtn = (ImageButton) findViewById(R.id.order_comment_back_btn);
		mSendBtn = (Button) findViewById(R.id.order_comment_send_btn);
		mGoodsLayout = (LinearLayout) findViewById(R.id.order_comment_goods_layout);

	}

	@Override
	protected void initView() {
		mBackBtn.setOnClickListener(this);
		mSendBtn.setOnClickListener(this);
		mGoodsInfoMap = new HashMap<String, RelativeLayout>();
		mRateMap = new HashMap<String, String>();

		for (int i = 0; i < mGoods.size(); i++) {
			final Goods goods = mGoods.get(i);
			// Every goods starts at RATE_BAD, sent as "3" if the user never taps that cell; no
			// area is highlighted until a tap.
			mRateMap.put(goods.getGoodsId(), RATE_BAD + "");
			LayoutInflater inflater = LayoutInflater.from(this);
			// Inflating with a null parent drops the cell root's layout_ attributes, so addView
			// gives it the container's default layout params.
			final RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.order_comment_goods_cell, null);
			ImageView iv = (ImageView) layout.findViewById(R.id.order_comment_goods_cell_img_iv);
			ImageLoader.getInstance().displayImage(goods.getSmallImageUrl(), iv);
			((TextView) layout.findViewById(R.id.order_comment_goods_cell_name_tv)).setText(goods.getGoodsName());
			((TextView) layout.findViewById(R.id.order_comment_goods_cell_price_tv)).setText("￥" + goods.getPrice());
			((LinearLayout) layout.findViewById(R.id.order_comment_goods_cell_rate_good_layout))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							changeBackground(goods.getGoodsId(), 1);
							mRateMap.put(goods.getGoodsId(), RATE_BAD + "");
						}
					});
			((LinearLayout) layout.findViewById(R.id.order_comment_goods_cell_rate_mid_layout))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							changeBackground(goods.getGoodsId(), 2);
							mRateMap.put(goods.getGoodsId(), RATE_MID + "");
						}
					});
			((LinearLayout) layout.findViewById(R.id.order_comment_goods_cell_rate_bad_layout))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							changeBackground(goods.getGoodsId(), 3);
							mRateMap.put(goods.getGoodsId(), RATE_GOOD + "");
						}
					});
			((EditText) layout.findViewById(R.id.order_comment_goods_cell_et)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					EditText et = (EditText) v;
					if (hasFocus) {
						// On focus the hint is moved into the view's tag and cleared, and on blur
						// it is put back from the tag; focus is always gained before it is lost,
						// so the tag holds the saved hint by then.
						et.setTag(et.getHint().toString());
						et.setHint("");
					} else {
						et.setHint(et.getTag().toString());
					}
				}
			});
			mGoodsLayout.addView(layout);
			// The cell is kept so changeBackground can repaint its rating areas and doComment can
			// read its EditText.
			mGoodsInfoMap.put(goods.getGoodsId(), layout);
		}
	}

	/**
	 * Highlights the area matching rate with order_comment_rate_good and resets the other two to
	 * normal; a rate other than 1 to 3 changes nothing. goodsId must have a cell in mGoodsInfoMap,
	 * or get returns null and the call throws NullPointerException.
	 */
	final void changeBackground(String goodsId, int rate) {
		switch (rate) {
		case RATE_GOOD:
			((LinearLayout) mGoodsInfoMap.get(goodsId).findViewById(R.id.order_comment_goods_cell_rate_good_layout))
					.setBackgroundResource(R.drawable.order_comment_rate_good);
			((LinearLayout) mGoodsInfoMap.get(goodsId).findViewById(R.id.order_comment_goods_cell_rate_mid_layout))
					.setBackgroundResource(R.drawable.order_comment_rate_normal);
			((LinearLayout) mGoodsInfoMap.get(goodsId).findViewById(R.id.order_comment_goods_cell_rate_bad_layout))
					.setBackgroundResource(R.drawable.order_comment_rate_normal);
			break;
		case RATE_MID:
			((LinearLayout) mGoodsInfoMap.get(goodsId).findViewById(R.id.order_comment_goods_cell_rate_good_layout))
					.setBackgroundResource(R.drawable.order_comment_rate_normal);
			((LinearLayout) mGoodsInfoMap.get(goodsId).findViewById(R.id.order_comment_goods_cell_rate_mid_layout))
					.setBackgroundResource(R.drawable.order_comment_rate_good);
			((LinearLayout) mGoodsInfoMap.get(goodsId).findViewById(R.id.order_comment_goods_cell_rate_bad_layout))
					.setBackgroundResource(R.drawable.order_comment_rate_normal);
			break;
		case RATE_BAD:
			((LinearLayout) mGoodsInfoMap.get(goodsId).findViewById(R.id.order_comment_goods_cell_rate_good_layout))
					.setBackgroundResource(R.drawable.order_comment_rate_normal);
			((LinearLayout) mGoodsInfoMap.get(goodsId).findViewById(R.id.order_comment_goods_cell_rate_mid_layout))
					.setBackgroundResource(R.drawable.order_comment_rate_normal);
			((LinearLayout) mGoodsInfoMap.get(goodsId).findViewById(R.id.order_comment_goods_cell_rate_bad_layout))
					.setBackgroundResource(R.drawable.order_comment_rate_good);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_comment_back_btn:
			finish();
			break;
		case R.id.order_comment_send_btn:
			doComment();
			break;
		}
	}

	private void doComment() {
		doAsync(new Callable<String>() {
			public String call() throws Exception {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("method", "buyer_order/evaluate"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				long rtime = System.currentTimeMillis();
				params.add(new BasicNameValuePair("rtime", rtime + ""));
				JSONObject json = new JSONObject();
				// The payload has the form {"order_id":…,
				// "evaluations":[{recId:{"evaluation":"2","comment":"text"}}, …]}, with one
				// single-key object per goods, in the order's list order.
				json.put("order_id", mOrder.getOrder_id());
				JSONArray evaluations = new JSONArray();
				for (int i = 0; i < mGoods.size(); i++) {
					Goods goods = mGoods.get(i);
					JSONObject o = new JSONObject();
					JSONObject evaluation = new JSONObject();
					evaluation.put("evaluation", mRateMap.get(goods.getGoodsId()));
					// Reads the text typed in that goods' cell; an untouched field gives an empty
					// string.
					evaluation.put("comment",
							((EditText) mGoodsInfoMap.get(goods.getGoodsId()).findViewById(R.id.order_comment_goods_cell_et))
									.getText().toString());
					// The outer key is the goods' rec id, while both maps are looked up by goods
					// id.
					o.put(goods.getRecId(), evaluation);
					evaluations.put(o);
				}
				json.put("evaluations", evaluations);
				String rdata = json.toString();
				Log.i(TAG, "rdata: " + rdata);
				params.add(new BasicNameValuePair("rdata", rdata));
				return ApiClient.request(params, myCookieStore);
			}
		}, new Callback<String>() {
			public void onCallback(String result) {
				// A null result returns without any message, leaving the screen open for another
				// send.
				if (result == null) {
					return;
				}
				Log.i(TAG, result);
				try {
					JSONObject json = new JSONObject(result);
					String code = json.getString("code");
					if (code != null && code.equals("200")) {
						DisPlay("评价成功");
						// 200 is passed as a plain result code, not RESULT_OK (-1), so the calling
						// activity must test for 200 itself.
						setResult(200);
						finish();
					} else {
						String msg = json.getString("message");
						DisPlay(msg);
						// This path does not call finish, so the screen stays open and the send
						// button can be tapped again.
						jumpToLogin(code);
					}
				} catch (JSONException e) {
					// A reply that is not valid JSON or lacks code or message is only logged; no
					// message is shown.
					e.printStackTrace();
				}
			}
		}, new Callback<Exception>() {
			public void onCallback(Exception e) {
				}
		}, false, null);
	}

}
