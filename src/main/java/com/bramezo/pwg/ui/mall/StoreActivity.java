/*
 * Shows one store passed in through the launching intent: its name and goods count, a grid of
 * recommended goods, a count of new goods, a one-item menu bar and a favorite toggle. onCreate
 * binds the views, then initView wires the listeners, builds the menu and starts two asynchronous
 * reads keyed by the store id. Each request sends a method name, a fixed device value, the current
 * time and a JSON rdata object through ApiClient. Each success callback acts only when the reply's
 * code is "200". The favorite flag lives in BaseApplication under a per-store key; it is read on
 * open and on each tap, and rewritten only after the server accepts an add or drop.
 */
package com.bramezo.pwg.ui.mall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.GoodsImageAdapter;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Store;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.widgets.CustomMenuPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreActivity extends BaseActivity implements OnClickListener{
	static final String TAG=StoreActivity.class.getSimpleName();
	
	private ImageButton mBackBtn;	
	private ImageButton mShareBtn;
	/**
	 * Its background is swapped between the filled and empty favorite drawables to mirror the
	 * stored flag.
	 */
	ImageButton mCollectBtn;
	
	private EditText mSearchEditText;
	private TextView mSearchTextView;
	
	private TextView mStoreNameTextView;
	private TextView mGoodsCountTextView;
		
	private GridView mGoodsGridView;
	private GoodsImageAdapter mGoodsGridViewAdapter;
	
	/**
	 * Rebuilt on every goods-list reply; the grid adapter and the item-click lookup both read this
	 * same list.
	 */
	List<Goods> mGoods;
	
	BaseApplication mBaseApp;
	AppCookieStore myCookieStore;
	
	private CustomMenuPopupWindow popupWindow_custommenu;
	private LinearLayout layout_custommenu;
	
	/**
	 * Set from BaseApplication in initView, but the collect tap reads the stored flag again rather
	 * than trusting this field.
	 */
	private boolean mIsCollected;
	
	/**
	 * Every request, the title and the favorite key read from this object.
	 */
	Store mStoreInfo;
	TextView mNewGoodsCounTextView;
	
	/**
	 * Holds three top-level menu entries, the second with three sub entries; setCustomMenu only
	 * checks that the array is non-empty.
	 */
	private String jsonStr="{\"customemenu\": [{\"title\":\"店铺详情\",\"sub\":[]},{\"title\":\"热门分类\",\"sub\":[{\"title\":\"钱包\"},{\"title\":\"旅行包\"},{\"title\":\"腰包\"}]},{\"title\":\"联系客服\",\"sub\":[]}]}";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store);
		
		// The "store" extra must be present: initView dereferences mStoreInfo with no null check,
		// so a launch without it throws.
		mStoreInfo=(Store)this.getIntent().getSerializableExtra("store");
		
		mBaseApp=(BaseApplication)this.getApplicationContext();
		myCookieStore=mBaseApp.getCookieStore();
		
		// Must run before initView, which uses every field bound here.
		findViewById();
		initView();
	}

	
	@Override
	protected void findViewById() {
		
		layout_custommenu=(LinearLayout)this.findViewById(R.id.custom_menu);
		
		mBackBtn=(ImageButton)this.findViewById(R.id.backBtn);	
		mSearchEditText=(EditText)this.findViewById(R.id.search);
		mSearchTextView=(TextView)this.findViewById(R.id.searchBtn);
		mStoreNameTextView=(TextView)this.findViewById(R.id.store_name);
		mGoodsCountTextView=(TextView)this.findViewById(R.id.goods_count);
		mShareBtn=(ImageButton)this.findViewById(R.id.shareBtn);
		mCollectBtn=(ImageButton)this.findViewById(R.id.collectBtn);
		mNewGoodsCounTextView=(TextView)this.findViewById(R.id.new_goods_count); 
		mGoodsGridView=(GridView)this.findViewById(R.id.recommend_goods);
	}


	@Override
	protected void initView() {
		
		mBackBtn.setOnClickListener(this);
		mSearchTextView.setOnClickListener(this);		
		mShareBtn.setOnClickListener(this);		
		mCollectBtn.setOnClickListener(this);
		
		mStoreNameTextView.setText(mStoreInfo.getStoreName());
		mGoodsCountTextView.setText(mStoreInfo.getGoodsCount());
		
		findViewById(R.id.tb_3).setOnClickListener(this);
		
		// A parse failure here, including a malformed goods-category string in setCustomMenu, only
		// logs and leaves the menu untouched; the loads below still run.
		try {
			JSONObject json = new JSONObject(jsonStr);			
			setCustomMenu(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The two requests are independent and each updates only its own view, so their replies
		// may arrive in either order.
		doGetGoodsList();
		doGetNewGoodsCount();
		
		// The key joins a fixed prefix with the store id, so store id 42 reads "collect_store_42";
		// it defaults to false when never written.
		mIsCollected=mBaseApp.getBoolean("collect_store_"+mStoreInfo.getStoreId(), false);
		if (mIsCollected)
		{
			mCollectBtn.setBackgroundResource(R.drawable.ic_item_fav_pre);
		}else{
			mCollectBtn.setBackgroundResource(R.drawable.ic_item_fav_nor);
		}
		
		mSearchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
		    public void onFocusChange(View v, boolean hasFocus) {
		    	EditText et=(EditText)v;
		        if(hasFocus) {
		        	// The hint is parked in the view's tag while focused and put back on blur.
		        	// This relies on a focus gain having run first, since the tag starts unset.
		        	et.setTag(et.getHint().toString());
		        	et.setHint("");
		        } else {
		        	et.setHint(et.getTag().toString());
		        }
		    }
		});
	}
	
	private void setCustomMenu(JSONObject json) throws JSONException {
		
		// getGoodsCate must be valid JSON array text, or a JSONException leaves before the menu is
		// touched. The parsed array is not read further.
		JSONArray arr=new JSONArray(mStoreInfo.getGoodsCate());
		
		JSONArray menuArray=json.getJSONArray("customemenu");
		
		// getJSONArray throws rather than returning null when the key is missing, so in practice
		// only the length test decides.
		if (menuArray!=null&&menuArray.length()>0){
			// Only the customer-service entry is shown in the menu
			layout_custommenu.removeAllViews();
			
			// Inflated with no parent, so the item's layout params are set explicitly on the next
			// statement.
			final LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.custom_menu_item, null);
			// A weight of 1 lets the single item stretch across the whole menu bar.
			layout.setLayoutParams(new LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, 1f));
			
			((TextView) layout.findViewById(R.id.title)).setText("联系客服");
			layout_custommenu.addView(layout);
			
			layout.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Cancel just closes the dialog; confirm starts an ACTION_CALL intent to the
					// same number shown in the message.
					AlertDialog.Builder builder = new AlertDialog.Builder(StoreActivity.this);
					builder.setMessage("客服联系电话：10000000000").setTitle("提示")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						}
					})
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_CALL, 
						Uri.parse("tel:10000000000")); 
						StoreActivity.this.startActivity(intent); 
						dialog.dismiss();
						}
					}).create().show();
				}
			});
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.store, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		int viewId=v.getId();
		
		switch (viewId){
		
		case R.id.backBtn:
			this.finish();
			break;
			
		case R.id.collectBtn:
			// Re-reading the stored flag keeps the choice between add and drop in step with the
			// last successful server reply.
			mIsCollected=mBaseApp.getBoolean("collect_store_"+mStoreInfo.getStoreId(), false);
			if (mIsCollected)
			{
				doUnCollectStore();
			}else{
				doCollectStore();
			}
			
			break;
		}
	}
	
	private void doGetGoodsList()
	{		
		Callback<String> onLoadSuccess = new Callback<String>() {
			public void onCallback(final String response) {
				// A null response or a code other than "200" is ignored, and the grid keeps
				// whatever it showed before.
				if (response != null) {
					Log.i(TAG, response);
					try {

						JSONObject json = new JSONObject(response);

						// getString throws when "code" is absent; the catch below logs it and
						// nothing else happens.
						String code = json.getString("code");
						if (code != null && code.equals("200")) {
							parseGoodsListJason(json);

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		// Failures are swallowed, so a network error leaves the grid empty on first load.
		Callback<Exception> onLoadFail = new Callback<Exception>() {

			public void onCallback(Exception e) {
			}
		};
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Asks for the store's recommended goods, identifying the store under the "id"
				// key.
				params.add(new BasicNameValuePair("method", "store/storerecommended"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				// Milliseconds since the epoch as a decimal string, taken fresh for each request.
				String rtime = System.currentTimeMillis()+"";
				params.add(new BasicNameValuePair("rtime", rtime));

				JSONObject jsonRdata = new JSONObject();		
				jsonRdata.put("id", mStoreInfo.getStoreId());
				params.add(new BasicNameValuePair("rdata", jsonRdata.toString()));		

				// Sent without the cookie store, unlike the favorite add and drop calls.
				String back = ApiClient.request(params);				
				return back;
			}			
		}, onLoadSuccess, onLoadFail, false, null);
	}
	
	/**
	 * Expects data.recommended_goods to be an array of objects with default_image, goods_name,
	 * price and goods_id. A missing key throws partway through, after mGoods has been replaced but
	 * before a new adapter is set.
	 */
	final void parseGoodsListJason(final JSONObject json) throws JSONException
	{
		mGoods=new ArrayList<Goods>();
		JSONObject dataJson = json.getJSONObject("data");			
		JSONArray goods = dataJson.getJSONArray("recommended_goods");								
		for (int i = 0; i < goods.length(); i++) {
			JSONObject obj1=goods.getJSONObject(i);
			Goods g=new Goods();
			g.setSmallImageUrl(obj1.getString("default_image"));
			g.setGoodsName(obj1.getString("goods_name"));
			g.setPrice(obj1.getString("price"));
			g.setGoodsId(obj1.getString("goods_id"));				
			mGoods.add(g);
		}
		
		// The adapter is given mGoods itself, so grid positions line up one to one with list
		// indexes.
		mGoodsGridViewAdapter=new GoodsImageAdapter(this,mGoods);
		mGoodsGridView.setAdapter(mGoodsGridViewAdapter);
				
		mGoodsGridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {              
            	Intent intent = new Intent(StoreActivity.this,GoodsDetailActivity.class);
            	// position indexes mGoods directly, so the third tile opens the goods at index 2.
            	intent.putExtra("goodsId", mGoods.get(position).getGoodsId());
				startActivity(intent);
            }
        });
	}

	private void doGetNewGoodsCount()
	{		
		Callback<String> onLoadSuccess = new Callback<String>() {
			public void onCallback(final String response) {
				if (response != null) {					
					try {

						JSONObject json = new JSONObject(response);

						String code = json.getString("code");
						if (code != null && code.equals("200")) {
							// The data field is read as a string and shown as is, with no number
							// formatting.
							String data=json.getString("data");
							mNewGoodsCounTextView.setText(data);

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		Callback<Exception> onLoadFail = new Callback<Exception>() {
			public void onCallback(Exception e){
			}
		};
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The new-goods request names the store under "store_id", not "id" as the
				// goods-list request does.
				params.add(new BasicNameValuePair("method", "store/newgoods"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				String rtime = System.currentTimeMillis()+"";
				params.add(new BasicNameValuePair("rtime", rtime));

				JSONObject jsonRdata = new JSONObject();
				jsonRdata.put("store_id", mStoreInfo.getStoreId());
				params.add(new BasicNameValuePair("rdata", jsonRdata.toString()));
				
				String back = ApiClient.request(params);				
				return back;
			}			
		}, onLoadSuccess, onLoadFail, false, null);
	}
	
	private void doCollectStore()
	{		
		Callback<String> onLoadSuccess = new Callback<String>() {
			public void onCallback(final String response) {
				if (response != null) {
					Log.i(TAG, response);
					try {

						JSONObject json = new JSONObject(response);
						String code = json.getString("code");

						String message;
						if (code != null && code.equals("200")) {
							DisPlay("收藏成功");
							// The local flag and the icon change only after a "200" reply, so a
							// rejected add leaves both as they were.
							mBaseApp.putBoolean("collect_store_"+mStoreInfo.getStoreId(), true);
							mCollectBtn.setBackgroundResource(R.drawable.ic_item_fav_pre);
						}else{
							// A non-200 reply must carry "message"; if it is absent the exception
							// skips both the toast and jumpToLogin.
							message=json.getString("message");
							DisPlay(message);
							// The server code is handed to jumpToLogin, which decides from it what
							// follows.
							jumpToLogin(code);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		Callback<Exception> onLoadFail = new Callback<Exception>() {
			public void onCallback(Exception e){
			}
		};
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("method", "my_favorite/add"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				String rtime = System.currentTimeMillis()+"";
				params.add(new BasicNameValuePair("rtime", rtime));

				JSONObject jsonRdata = new JSONObject();
				jsonRdata.put("type", "store");
				jsonRdata.put("item_id", mStoreInfo.getStoreId());
				params.add(new BasicNameValuePair("rdata", jsonRdata.toString()));
								
				// The favorite calls pass the application's shared cookie store, so they go out
				// with the stored session cookies.
				String back=ApiClient.request(params, myCookieStore);							
				return back;
			}			
		}, onLoadSuccess, onLoadFail, false, null);
	}
	
	private void doUnCollectStore()
	{		
		Callback<String> onLoadSuccess = new Callback<String>() {
			public void onCallback(final String response) {
				if (response != null) {
					Log.i(TAG, response);
					try {

						JSONObject json = new JSONObject(response);
						String code = json.getString("code");

						String message;
						if (code != null && code.equals("200")) {
							DisPlay("取消收藏成功");
							// Clearing the flag only on success means a failed drop keeps the
							// filled icon and the next tap tries the drop again.
							mBaseApp.putBoolean("collect_store_"+mStoreInfo.getStoreId(), false);
							mCollectBtn.setBackgroundResource(R.drawable.ic_item_fav_nor);
						}else{
							message=json.getString("message");
							DisPlay(message);
							jumpToLogin(code);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		Callback<Exception> onLoadFail = new Callback<Exception>() {
			public void onCallback(Exception e){
			}
		};
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Mirrors the add request field for field; only the method name differs.
				params.add(new BasicNameValuePair("method", "my_favorite/drop"));
				params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
				String rtime = System.currentTimeMillis()+"";
				params.add(new BasicNameValuePair("rtime", rtime));

				JSONObject jsonRdata = new JSONObject();
				jsonRdata.put("type", "store");
				jsonRdata.put("item_id", mStoreInfo.getStoreId());
				params.add(new BasicNameValuePair("rdata", jsonRdata.toString()));
								
				String back=ApiClient.request(params, myCookieStore);							
				return back;
			}			
		}, onLoadSuccess, onLoadFail, false, null);
	}
	
}
