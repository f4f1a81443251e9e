/*
 * Shows an order-confirmation screen for goods passed in the launching intent, groups them by
 * store id into Store objects, and runs checkout through a chain of asynchronous API calls.
 * onCreate reads the goods, price and address extras, groups the goods, then binds views and
 * listeners. onResume fetches the member profile and, on success, regroups and reprices. Tapping
 * pay first screens out goods whose region does not fit the address, then asks for a pay channel.
 * doPay builds one JSON entry per store, doMakeOrder submits them, and doPayReq hands the pay
 * reply to a payment activity whose result onActivityResult routes to the order list.
 */
package com.bramezo.pwg.ui.mall;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.Store;
import com.bramezo.pwg.entity.User;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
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
 * Checkout screen whose fields hold the goods, their per-store grouping, the delivery address and
 * the running total that the request steps read when they run.
 */
public class FillOrderActivityBak extends BaseActivity {
    /**
     * Log tag for the request and response dumps written throughout this screen.
     */
    static final String TAG = FillOrderActivityBak.class
            .getSimpleName();

    private LinearLayout mAddrLayout;
    private TextView mTotalPriceTextView;
    private LinearLayout mGoodsInfoLayout;
    private ImageButton mBackbtn;
    Button mPayBtn;
    /**
     * Goods to order, from the "goods" extra. The region popup can remove items from it, and the
     * store grouping and total are rebuilt from whatever it holds at that moment.
     */
    List<Goods> mGoodsList;
    /**
     * Cookie store taken from the application object and passed to every ApiClient.request here,
     * so the profile, coupon, shipping, order and pay calls share one cookie session.
     */
    AppCookieStore myCookieStore;
    /**
     * Pay channel chosen in PayWayPopup; it is set just before doPay and read later on a
     * background thread when doPayReq builds its request.
     */
    protected String payChannel;
    private TextView mNameTextView;
    private TextView mAddressTextView;

    /**
     * Delivery address from the "address" extra, replaced when the address screen returns.
     * initView and the pay listener dereference it without a null check, so the extra must be
     * present.
     */
    Address mAddress;
    /**
     * One Store per distinct store id, in the order each id first appears in mGoodsList;
     * initStoreInfo refills it in place.
     */
    List<Store> mStores;
    private String mTotalPrice;
    /**
     * Maps a store id to that store's goods layout; doPay looks up the note view through it, and
     * initStoreGoodsAndPrice empties it.
     */
    private HashMap<String, LinearLayout> mGoodsInfoMap;
    /**
     * Filled from the profile reply with optInt, so a missing key leaves 0.
     */
    int ae_integral = 0;
    int is_ae_user = 0;
    int current_ae_integral = 0;
    BigDecimal oneShopPrice = new BigDecimal("0.0");
    /**
     * Order total; initStoreGoodsAndPrice resets it to zero before summing, so repeated calls do
     * not accumulate.
     */
    BigDecimal allPrice = new BigDecimal("0.0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order);
        myCookieStore = ((BaseApplication) getApplicationContext())
                .getCookieStore();
        // Unchecked cast: the extra must be a serialized List of Goods. A null list would make
        // initStoreInfo throw at its first size() call.
        mGoodsList = (List<Goods>) getIntent().getSerializableExtra("goods");
        mTotalPrice = getIntent().getStringExtra("price");
        mAddress = (Address) getIntent().getSerializableExtra("address");
        mGoodsInfoMap = new HashMap<String, LinearLayout>();
        // Grouping needs only mGoodsList, so it can run before the views exist.
        initStoreInfo();
        // Views must be bound before initView, which sets listeners and text on these fields.
        findViewById();
        initView();
    }

    //将其分组重新分组
    private void initStoreInfo(){
        // The list object is reused and cleared rather than replaced, so code holding mStores sees
        // the rebuilt groups.
        if(mStores == null){
            mStores = new ArrayList<Store>();
        }else{
            mStores.clear();
        }
        // storeIds mirrors the ids already in mStores, so contains() decides between a new group
        // and an existing one. Example: goods with store ids A, B, A give two Stores, A holding
        // the first and third goods with their rec ids, B holding the second.
        List<String> storeIds = new ArrayList<String>();
        for (int i = 0; i < mGoodsList.size(); i++) {
            //取得商品对应的storeId，根据storeId商品商品进行分类
            String storeid = mGoodsList.get(i).getStoreId();
            //判断商品是否已经属于已有的店铺分类，没有的话就新建一个
            if(storeIds.contains(storeid) == false){
                storeIds.add(storeid);
                Store store = new Store();
                store.setStoreId(storeid);
                // A new store starts with an empty coupon sn, shipping id and note, which doPay
                // sends as they are unless a dialog or the note view set them.
                store.setCouponSn("");
                store.setShippingId("");
                store.setNote("");
                store.appendRecId(mGoodsList.get(i).getRecId());
                store.addGood(mGoodsList.get(i));
                mStores.add(store);
            //已经有对应的店铺分类则将该商品加入到该分类中去
            }else{
                // The loop does not break, but storeIds guarantees at most one Store per id, so
                // the good is added once.
                for (Store store : mStores) {
                    if(store.getStoreId().equals(storeid)){
                        store.appendRecId(mGoodsList.get(i).getRecId());
                        store.addGood(mGoodsList.get(i));
                    }
                }

            }
        }
    }

    @Override
    protected void findViewById() {
        // Binds the views of activity_fill_order; it must run after setContentView or these
        // lookups find nothing.
        mTotalPriceTextView = (TextView) findViewById(R.id.fill_order_tvTotal);
        mGoodsInfoLayout = (LinearLayout) findViewById(R.id.fill_tLinear);
        mBackbtn = (ImageButton) findViewById(R.id.fill_order_back);
        mPayBtn = (Button) findViewById(R.id.fill_order_putOrder);
        mNameTextView = (TextView) findViewById(R.id.fill_order_Name);
        mAddressTextView = (TextView) findViewById(R.id.fill_order_Address);
        mAddrLayout = (LinearLayout) findViewById(R.id.fill_order_layout_address);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the address screen, so the profile is
        // fetched again and the goods regrouped each time.
        doGetUserInfo();
    }

    /**
     * Posts member/getprofile on a background callable and parses the reply into a JSONObject, or
     * null when the request returns null. On the main callback with code "200" it stores the two
     * profile numbers, marks the user logged in, saves user id and name into sp, then rebuilds
     * grouping and total. Any other code or a null reply changes nothing.
     */
    private void doGetUserInfo() {
        //检测是否登录与登录消失
        doAsync(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("method", "member/getprofile"));
                params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
                // rtime is the current time in milliseconds as text; rdata is an empty JSON array
                // because the profile call takes no arguments.
                long rtime = System.currentTimeMillis();
                params.add(new BasicNameValuePair("rtime", rtime + ""));
                params.add(new BasicNameValuePair("rdata", "[]"));
                String result = ApiClient.request(params, myCookieStore);
                JSONObject json = null;
                if (result != null) {
                    Log.i(TAG, result);
                    // The JSONObject constructor throws JSONException on a reply that is not a
                    // JSON object, and call() lets it propagate.
                    json = new JSONObject(result);
                }
                return json;
            }
        }, new Callback<JSONObject>() {
            @Override
            public void onCallback(JSONObject json) {
                if (json != null) {
                    try {
                        String code = json.getString("code");
                        if (code != null && code.equals("200")) {
                            Log.i(TAG, "获取信息成功");
                            JSONObject data = json.getJSONObject("data");
                            JSONObject profile = data.getJSONObject("profile");
                            ae_integral = profile.optInt("ae_integral");
                            is_ae_user = profile.optInt("is_ae_user");
                            mIsLogin = true;
                            // profile.get throws JSONException when either user key is missing;
                            // the catch below then skips the save and initStoreGoodsAndPrice.
                            // commit writes the preferences synchronously.
                            sp.edit()
                                    .putString(User.USER_ID, profile.get(User.USER_ID).toString())
                                    .putString(User.USER_NAME, profile.get(User.USER_NAME).toString())
                                    .commit();
                            
                            // Grouping runs first in onCreate and again after the profile succeeds.
                            // It uses the current mGoodsList, which the region popup may already
                            // have trimmed.
                            initStoreGoodsAndPrice();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Callback<Exception>() {
            // Request failures leave the screen as it is.
            @Override
            public void onCallback(Exception e) {

            }
        }, true, "正在加载");
    }

    @Override
    protected void initView() {
        // Back closes the screen without placing an order.
        mBackbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPayBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With no goods left, for example after every item was dropped in the region
                // popup, a toast is shown and nothing is submitted.
                if (mGoodsList.size() == 0) {
                    Toast.makeText(FillOrderActivityBak.this, "您当前的清单列表为空的",
                            Toast.LENGTH_SHORT).show();
                } else {
                    //订单生成时，判断订单里的商品能否送到该配送区
                    //筛选出所有不可配送模块化订单里的商品数据在提供一个窗口供其放弃其他的商品还是修改地址内容
                    String address_region_id = mAddress.getRegionId();
                    // Collects goods that cannot ship to the address: their region id is neither
                    // the AppConstants.ANY_REGION_ID constant nor the address's region id.
                    // Example: address region 12 and goods regions 12, the constant and 7 put only
                    // the third item in the list. Each goods must carry a non-null region id.
                    final ArrayList<Goods> list = new ArrayList<Goods>();
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        String goods_region_id = mGoodsList.get(i).getRegion_id();
                        if (goods_region_id.equals(AppConstants.ANY_REGION_ID)||address_region_id.equals(goods_region_id) ) {
                            continue;
                        }
                        list.add(mGoodsList.get(i));
                    }
                    // When any item cannot ship, the popup is shown and the tap ends; the pay
                    // channel popup does not appear until the user taps pay again.
                    if(list.size() > 0){
                        new GoodsNotUsePopup(FillOrderActivityBak.this, list,  new ConfirmCallback() {
                            @Override
                            public void click(boolean confirm) {
                                if(confirm){
                                    // Confirming drops the unshippable goods and rebuilds grouping
                                    // and total; declining changes nothing, leaving the user free
                                    // to pick another address.
                                    mGoodsList.removeAll(list);
                                    initStoreGoodsAndPrice();
                                }
                            }
                        }).showAtLocation((View) findViewById(R.id.fill_order_address), Gravity.CENTER, 0, 0);
                        return;
                        
                    }
                    // Reached only when every item ships to the address; the chosen channel is
                    // stored before doPay reads it indirectly through doPayReq.
                    new PayWayPopup(FillOrderActivityBak.this, new PayWayListener() {
                        @Override
                        public void payWay(String payWay) {
                            //调用订单生成接口，
                            //调用支付接口
                            payChannel = payWay;
                            try {
                                // A JSONException while building the store array is printed and no
                                // order request is sent.
                                doPay();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }).showAtLocation(mPayBtn, Gravity.BOTTOM, 0, 0);
                }


            }
        });
        // Opens the address picker with request code 2, sending the current address id under the
        // key "adressId"; onActivityResult takes the picked address.
        mAddrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FillOrderActivityBak.this, AddressActivity.class);

                intent.putExtra("addr", true);
                intent.putExtra("adressId", mAddress.getAddrId());


                startActivityForResult(intent, 2);
            }
        });
        // Shows consignee and mobile, then region and street; onActivityResult reapplies the same
        // format after a new address is picked.
        mNameTextView.setText(mAddress.getConsignee() + "   " + mAddress.getMobile());
        mAddressTextView.setText(mAddress.getRegion() + " " + mAddress.getAddress());
    }

    /**
     * Rebuilds the store grouping, clears the per-store view map and the goods layout, then sums
     * price times amount of the goods into allPrice and shows it. doPay looks up each store's
     * layout in mGoodsInfoMap by store id; a store without one keeps its empty note.
     */
    public void initStoreGoodsAndPrice() {
        initStoreInfo();
        mGoodsInfoMap.clear();
        mGoodsInfoLayout.removeAllViews();
        allPrice = new BigDecimal("0.0");
        for (Goods goods : mGoodsList) {
            // Each line adds price times amount. Example: price 12.5 with amount 2 and price 3
            // with amount 1 give 25 + 3 = 28.
            allPrice = allPrice.add(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getAmount())));
        }
        // The total is shown as float text, so 28 appears as "28.0".
        mTotalPriceTextView.setText(allPrice.floatValue() + "");
    }

    /**
     * Fetches coupons for one store and amount, and on code "200" lists their names in a dialog.
     * Picking one writes that coupon sn into the first matching Store in mStores and shows the
     * name in storeCouponTextView. An empty list shows a message; another code shows the server
     * message and passes the code to jumpToLogin.
     */
    protected void showCouponDialog(final String storeId,
                                    final String storeAmount, final TextView storeCouponTextView) {

        doAsync(new Callable<String>() {

            @Override
            public String call() throws Exception {

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("method", "order/coupon"));
                params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
                long rtime = System.currentTimeMillis();
                params.add(new BasicNameValuePair("rtime", rtime + ""));

                // rdata carries the store id and the amount text exactly as the caller passed
                // them.
                JSONObject objrdata = new JSONObject();
                objrdata.put("store_id", storeId);
                objrdata.put("amount", storeAmount);
                Log.i(TAG, "rdata: " + objrdata.toString());
                params.add(new BasicNameValuePair("rdata", objrdata
                        .toString()));

                return ApiClient.request(params, myCookieStore);
            }
        }, new Callback<String>() {

            @Override
            public void onCallback(String result) {
                if (result != null) {
                    Log.i(TAG, result);
                    try {
                        JSONObject json = new JSONObject(result);
                        String code = json.getString("code");
                        if (code != null && code.equals("200")) {
                            JSONObject data = json.getJSONObject("data");
                            JSONArray coupons = data.getJSONArray("coupon");
                            int len = coupons.length();
                            if (len > 0) {
                                // Parallel arrays: index i holds the name and sn of the same
                                // coupon, so the dialog's which selects both.
                                final String[] couponNames = new String[len];
                                final String[] couponSns = new String[len];
                                for (int i = 0; i < len; i++) {
                                    JSONObject coupon = coupons
                                            .getJSONObject(i);
                                    couponNames[i] = coupon
                                            .getString("coupon_name");
                                    couponSns[i] = coupon.getString("coupon_sn");
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        FillOrderActivityBak.this);
                                builder.setTitle("请选择优惠券");
                                builder.setItems(couponNames,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                Log.i(TAG, "你选择的id为" + which
                                                        + " , "
                                                        + couponNames[which]);
                                                for (int i = 0; i < mStores
                                                        .size(); i++) {
                                                    // The store id is compared with == against the
                                                    // storeId argument; break stops at the first match.
                                                    if (mStores.get(i)
                                                            .getStoreId() == storeId) {
                                                        mStores.get(i)
                                                                .setCouponSn(
                                                                        couponSns[which]);
                                                        break;
                                                    }
                                                }

                                                storeCouponTextView
                                                        .setText(couponNames[which]);
                                            }
                                        });
                                builder.create().show();
                            } else {
                                // A successful reply with an empty coupon array only shows a
                                // message.
                                DisPlay("店铺没有优惠券");
                            }

                        } else {
                            // getString throws when the reply has no message; the catch below then
                            // skips the display and jumpToLogin.
                            String error = json.getString("message");
                            DisPlay(error);
                            jumpToLogin(code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Callback<Exception>() {

            @Override
            public void onCallback(Exception error) {

            }
        }, false, null);
    }

    /**
     * Fetches the shipping options of one store and lists them as name plus first price. Picking
     * one writes its shipping id into the first matching Store and shows name and price in the two
     * given TextViews. An empty list or another code shows a message, the latter also calling
     * jumpToLogin with the code.
     */
    protected void showExpressDialog(final String storeId,
                                     final TextView storeExpressTextView,
                                     final TextView storeExpressPriceTextView) {

        doAsync(new Callable<String>() {

            @Override
            public String call() throws Exception {

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("method", "order/shipping"));
                params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
                long rtime = System.currentTimeMillis();
                params.add(new BasicNameValuePair("rtime", rtime + ""));

                JSONObject objrdata = new JSONObject();
                objrdata.put("store_id", storeId);
                Log.i(TAG, "rdata: " + objrdata.toString());
                params.add(new BasicNameValuePair("rdata", objrdata
                        .toString()));

                return ApiClient.request(params, myCookieStore);
            }
        }, new Callback<String>() {

            @Override
            public void onCallback(String result) {
                if (result != null) {
                    Log.i(TAG, result);
                    try {
                        JSONObject json = new JSONObject(result);
                        String code = json.getString("code");
                        if (code != null && code.equals("200")) {
                            JSONObject data = json.getJSONObject("data");
                            JSONArray shippings = data.getJSONArray("shipping");
                            int len = shippings.length();
                            if (len > 0) {
                                // Four parallel arrays indexed by option. Example: shipping_name
                                // "Express" with first_price "8" gives price "￥8" and list text
                                // "Express  ￥8".
                                final String[] shippingInfo = new String[len];
                                final String[] shippingNames = new String[len];
                                final String[] shippingPrices = new String[len];
                                final String[] shippingIds = new String[len];

                                for (int i = 0; i < len; i++) {
                                    JSONObject shipping = shippings
                                            .getJSONObject(i);
                                    shippingNames[i] = shipping
                                            .getString("shipping_name");
                                    shippingPrices[i] = "￥"
                                            + shipping.getString("first_price");
                                    shippingInfo[i] = shippingNames[i] + "  "
                                            + shippingPrices[i];
                                    shippingIds[i] = shipping
                                            .getString("shipping_id");
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        FillOrderActivityBak.this);
                                builder.setTitle("请选择配送方式");
                                builder.setItems(shippingInfo,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                Log.i(TAG, "你选择的id为" + which
                                                        + " , "
                                                        + shippingInfo[which]);
                                                for (int i = 0; i < mStores
                                                        .size(); i++) {
                                                    // Same == comparison on the store id as in the
                                                    // coupon dialog; break stops at the first match.
                                                    if (mStores.get(i)
                                                            .getStoreId() == storeId) {
                                                        mStores.get(i)
                                                                .setShippingId(
                                                                        shippingIds[which]);
                                                        break;
                                                    }
                                                }
                                                // Name and price are shown separately from the
                                                // combined text used in the list.
                                                storeExpressTextView
                                                        .setText(shippingNames[which]);
                                                storeExpressPriceTextView
                                                        .setText(shippingPrices[which]);
                                            }
                                        });
                                builder.create().show();
                            } else {
                                // A successful reply with no shipping options only shows a
                                // message.
                                DisPlay("店铺没有设置配送方式，请联系店铺");
                            }
                        } else {
                            // A reply without message throws here and is caught below.
                            String error = json.getString("message");
                            DisPlay(error);
                            jumpToLogin(code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Callback<Exception>() {

            @Override
            public void onCallback(Exception error) {

            }
        }, false, null);
    }

    /**
     * Builds one JSON object per Store in mStores order, with store id, shipping id, note, coupon
     * sn and rec ids, and hands the array to doMakeOrder. A JSONException from put propagates to
     * the pay listener.
     */
    final void doPay() throws JSONException {

        final JSONArray stores = new JSONArray();
        for (int i = 0; i < mStores.size(); i++) {
            Store store = mStores.get(i);
            // 遍历订单集合获取Note

            LinearLayout goodlayout = mGoodsInfoMap.get(store.getStoreId());
            // The note is read from the store's view at the moment of paying, so text typed up to
            // the tap is sent. A store with no entry in mGoodsInfoMap keeps the empty note.
            if (goodlayout != null) {
                TextView noteText = (TextView) goodlayout.findViewById(R.id.fill_order_gTxtnote);
                String note = noteText.getText().toString();
                store.setNote(note);
            }
            // Shipping id and coupon sn stay the empty strings from initStoreInfo unless a dialog
            // set them.
            JSONObject storeData = new JSONObject();
            storeData.put("store_id", store.getStoreId());
            storeData.put("shipping_id", store.getShippingId());
            storeData.put("postscript", store.getNote());
            storeData.put("coupon_sn", store.getCouponSn());
            storeData.put("rec_ids", store.getRec_id());
            stores.put(storeData);

        }
        // The array is passed as built; doMakeOrder embeds it under the "data" key of its own
        // rdata.
        doMakeOrder(stores);
    }

    /**
     * Posts genorder/order with the store array and the current address fields. On code "200" the
     * data value is passed as text to doPayReq; another code shows the server message and calls
     * jumpToLogin.
     */
    private void doMakeOrder(final JSONArray stores) {
        doAsync(new Callable<String>() {

            @Override
            public String call() throws Exception {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("method", "genorder/order"));
                params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
                long rtime = System.currentTimeMillis();
                params.add(new BasicNameValuePair("rtime", rtime + ""));

                JSONObject objrdata = new JSONObject();
                // address_options carries the address id; the street, consignee, region and mobile
                // are also sent in full, with save_address fixed to "0".
                objrdata.put("address_options", mAddress.getAddrId());
                objrdata.put("data", stores);
                objrdata.put("address", mAddress.getAddress());
                objrdata.put("consignee", mAddress.getConsignee());
                objrdata.put("region_id", mAddress.getRegionId());
                objrdata.put("region_name", mAddress.getRegion());
                objrdata.put("phone_mob", mAddress.getMobile());
                objrdata.put("save_address", "0");

                Log.i(TAG, "rdata: " + objrdata.toString());
                params.add(new BasicNameValuePair("rdata", objrdata
                        .toString()));

                return ApiClient.request(params, myCookieStore);
            }
        }, new Callback<String>() {

            @Override
            public void onCallback(String rsp) {
                if (rsp != null) {
                    Log.i(TAG, rsp);
                    try {
                        JSONObject json = new JSONObject(rsp);
                        String code = json.getString("code");
                        if (code != null && code.equals("200")) {
                            // getString coerces the data value to text, so an array such as
                            // [101,102] arrives as "[101,102]".
                            String orderIdLists = json.getString("data");
                            // Chains the pay request directly from the order reply, so payment
                            // starts with no further tap.
                            doPayReq(orderIdLists);

                        } else {
                            String error = json.getString("message");
                            DisPlay(error);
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
        }, false, null);
        // 提交所有订单给服务器

    }

    /**
     * Strips the brackets from the order id text and posts order/pay with the ids and payChannel.
     * On a successful reply the whole reply text is handed to the payment activity under request
     * code 1.
     */
    final void doPayReq(String orderidlists) {
        // Example: "[101,102]" becomes "101,102". Every bracket is removed, not just the outer
        // pair.
        final String orderIds = orderidlists.replace("[", "")
                .replace("]", "");
        Log.i(TAG, "orderIds: " + orderIds);
        doAsync(new Callable<String>() {

            @Override
            public String call() throws Exception {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("method", "order/pay"));
                params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
                long rtime = System.currentTimeMillis();
                params.add(new BasicNameValuePair("rtime", rtime + ""));

                JSONObject objrdata = new JSONObject();
                // payChannel was set in the PayWayPopup callback before doPay began this chain.
                objrdata.put("order_ids", orderIds);
                objrdata.put("channel", payChannel);
                Log.i(TAG, "rdata: " + objrdata.toString());
                params.add(new BasicNameValuePair("rdata", objrdata
                        .toString()));

                return ApiClient.request(params, myCookieStore);
            }
        }, new Callback<String>() {

            @Override
            public void onCallback(String rt) {
                if (rt != null) {
                    try {
                        // checks that the response is valid JSON; a reply whose code is not "200"
                        // shows the server message
                        JSONObject json = new JSONObject(rt);
                        // optString defaults to "200", so a reply with no code key counts as
                        // success and is forwarded to payment.
                        String code = json.optString("code", "200");
                        if (code == null || !code.equals("200")) {
                            String error = json.getString("message");
                            DisPlay(error);
                            jumpToLogin(code);
                            return;
                        }
                        Intent payIntent = new Intent();
                        String packageName = getPackageName();
                        // The target is a component inside this app's own package, with the class
                        // name appended to the package name.
                        payIntent.setComponent(new ComponentName(packageName,
                                packageName + ".wxapi.WXPayEntryActivity"));
                        // The entire raw reply, not a parsed field, is sent as the charge extra.
                        payIntent.putExtra(
                                "com.pingplusplus.android.PaymentActivity.CHARGE",
                                rt);
                        // Request code 1 routes the payment result to the first branch of
                        // onActivityResult.
                        startActivityForResult(payIntent, 1);

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            }
        }, new Callback<Exception>() {

            @Override
            public void onCallback(Exception result) {

            }
        }, false, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the payment activity and 2 is the address picker; other codes are
        // ignored.
        if (requestCode == 1) {

            /*
             * 支付页面返回处理
             */
            if (resultCode == RESULT_OK) {
                // For RESULT_OK, data and its extras must be non-null and carry "pay_result".
                String result = data.getExtras().getString("pay_result");
                Log.i(TAG, result);
                //跳转到订单列表页面
                String state = null;
                // Only the exact text "success" counts as paid; any other value takes the error
                // path with the message put through TextUtil.translateErrorCode.
                if (result.equals("success")) {
                    // 支付成功后，更新 UI 显示
                    state = "success";
                    DisPlay("支付成功");

                } else {
                    state = "error";
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                    DisPlay("支付失败:" + TextUtil.translateErrorCode(errorMsg));
                    Log.i(TAG, "error: " + errorMsg + ", extra: " + extraMsg);

                }
                // Both paid and failed outcomes open the order list with the state extra and
                // finish, so back does not return to this screen.
                Intent it = new Intent(FillOrderActivityBak.this, OrderListActivity.class);
                it.putExtra("state", state);
                startActivity(it);
                FillOrderActivityBak.this.finish();


            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled payment opens the order list without a state extra; other result
                // codes for request 1 do nothing.
                DisPlay("支付取消");

                Intent it = new Intent(FillOrderActivityBak.this, OrderListActivity.class);
                startActivity(it);
                FillOrderActivityBak.this.finish();
            }
        } else if (requestCode == 2) {

            // A picked address replaces mAddress and refreshes both lines. The next pay tap
            // screens regions against it, and onResume, which follows this callback, regroups the
            // goods.
            if (resultCode == RESULT_OK) {
                mAddress = (Address) data.getSerializableExtra("address");
                mNameTextView.setText(mAddress.getConsignee() + "   " + mAddress.getMobile());
                mAddressTextView.setText(mAddress.getRegion() + " " + mAddress.getAddress());


            }
        }
    }


}
