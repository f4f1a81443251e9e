/*
 * Shows the shopping cart, lets the user tick goods, change quantities and remove rows, keeps a
 * running total, and starts checkout. Every onResume reloads the cart through doAsync; parseGoods
 * and refreshView turn a cart response into goodsList and bind it to a swipe list. goodsList is
 * the shared state: the adapter's check and quantity callbacks, the select-all row and the settle
 * button all read or change it. totalAmount is moved step by step by onGoodsChecked and
 * removeGoods but rebuilt from scratch by updateTotal. Settling collects the checked goods and
 * fetches addresses, and handleDefaultAddress opens the order screen.
 */
package com.bramezo.pwg.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.CartAdapter;
import com.bramezo.pwg.adapter.OnGoodsCheckedListener;
import com.bramezo.pwg.adapter.OnStoreCheckedListener;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.swipelistview.SwipeMenuListView;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.mall.FillOrderActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartActivity extends BaseActivity implements View.OnClickListener, OnGoodsCheckedListener, OnStoreCheckedListener {

    final static String TAG = CartActivity.class.getSimpleName();
    
    CartAdapter cartAdapter;
    LinearLayout emptyLayout;
    RelativeLayout bottomLayout;
    LinearLayout contentLayout;
    Intent orderIntent;
    AppCookieStore user;
    List<Goods> goodsList;
    private List<Goods> checkedGoods;
    private List<Goods> uncheckedGoods;
    private SwipeMenuListView listView;
    private RelativeLayout selectAllLayout;
    private TextView totalText;
    private CheckBox selectAllCheckBox;
    private Button settleButton;
    /**
     * Sum of price times quantity over the checked goods; reset to zero on each resume.
     */
    private BigDecimal totalAmount = new BigDecimal(0.00);

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        user = ((BaseApplication)getApplicationContext()).getCookieStore();
        findViewById();
        initView();
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
            // The reload runs asynchronously, so the box and the total are reset right away and
            // show ￥0.00 until a check change calls updateTotal.
            loadCart();
            selectAllCheckBox.setChecked(false);
            totalAmount = new BigDecimal("0.0");
            totalText.setText("￥0.00");
            
    }

    @Override
    protected void findViewById() {
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        selectAllLayout = (RelativeLayout) findViewById(R.id.select_all_layout);
        listView = (SwipeMenuListView)findViewById(R.id.swipe_listview);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        totalText = (TextView) findViewById(R.id.total_text);
        selectAllCheckBox = (CheckBox) findViewById(R.id.select_all_checkbox);
        settleButton = (Button) findViewById(R.id.settle_button);
    }

    @Override
    protected void initView() {
        selectAllCheckBox.setOnCheckedChangeListener(new CartCheckListener(this));
        settleButton.setOnClickListener(this);
        selectAllLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_all_layout:
                // The box is read before it changes: if it is checked now every item is unchecked,
                // otherwise every item is checked. updateTotal then sets the box to match, e.g.
                // two of three checked with the box clear makes all three checked and ticks the
                // box.
                for (Goods item : goodsList) {
                    item.setChecked(!selectAllCheckBox.isChecked());
                }
                cartAdapter.notifyDataSetChanged();
                updateTotal();
                break;
            case R.id.settle_button:
                checkedGoods = new ArrayList<Goods>();
                uncheckedGoods = new ArrayList<Goods>();

                // The split is stored in fields so handleDefaultAddress can later pass
                // checkedGoods to the order screen.
                for (Goods goods : goodsList) {
                    if (goods.isChecked()) {
                        checkedGoods.add(goods);
                    } else {
                        uncheckedGoods.add(goods);
                    }
                }
                // With nothing checked no address request is made.
                if (checkedGoods.size() == 0) {
                    DisPlay("请至少选择一个商品！");
                    return;
                }
                settle();
                break;
            default:
                break;
       }
    }
    
    private void loadCart(){
        // The task and both callbacks receive this activity; a loading message is shown while the
        // cart loads.
        doAsync(new CartListTask(CartActivity.this),
                new CartListCallback(CartActivity.this),
                new CartListErrorCallback(CartActivity.this), true, getResources().getString(R.string.loading));
    }

    /**
     * Replaces goodsList with a flat list: data holds groups, each with its own goods array, and
     * every goods object becomes one Goods in group order, e.g. groups of 2 and 3 goods give five
     * entries. A missing key throws JSONException after goodsList has already been replaced,
     * leaving it partly filled. The four ae_ fields are read with get().toString(), so whatever
     * type the value has is stored as text.
     */
    protected void parseGoods(JSONObject jsonObject) throws JSONException {
        goodsList = new ArrayList<Goods>();
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for(int j=0;j<jsonArray.length();j++){
        	JSONArray goodsListJson = jsonArray.getJSONObject(j).getJSONArray("goods");
            for(int i=0;i<goodsListJson.length();i++){
                JSONObject goodsJson = goodsListJson.getJSONObject(i);
                Goods goods = new Goods();
                goods.setStoreId(goodsJson.getString("store_id"));
                goods.setStoreName(goodsJson.getString("store_name"));
                goods.setGoodsName(goodsJson.getString("goods_name"));
                goods.setGoodsId(goodsJson.getString("goods_id"));
                goods.setPrice(goodsJson.getString("price"));
                goods.setAmount(goodsJson.getString("quantity"));
                goods.setSpecDesc(goodsJson.getString("specification"));
                goods.setSpecId(goodsJson.getString("spec_id"));
                goods.setRecId(goodsJson.getString("rec_id"));
                goods.setSmallImageUrl(goodsJson.getString("goods_image"));
                goods.setRegion_id(goodsJson.getString("region_id"));
                goods.setAe_deduction_integral(goodsJson.get("ae_deduction_integral").toString());
                goods.setAe_goods_description(goodsJson.get("ae_goods_description").toString());
                goods.setAe_deduction_price(goodsJson.get("ae_deduction_price").toString());
                goods.setIs_ae_goods(goodsJson.get("is_ae_goods").toString());
                goodsList.add(goods);
            }
        }
        
    }

    /**
     * Must run after parseGoods, since it reads goodsList. An empty list shows only the empty
     * layout; otherwise a new adapter is built over goodsList with this activity as goods and
     * store listener, and the swipe menu creator, menu click and swipe listeners are attached.
     * Each call makes a fresh adapter, so a reload rebinds the whole list.
     */
    protected void refreshView() {
        if (goodsList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            cartAdapter = new CartAdapter(this, listView, goodsList);
            cartAdapter.setGoodsListener(this);
            cartAdapter.setStoreListener(this);
            listView.setAdapter(cartAdapter);

            SwipeMenuCreatorImpl creator = new SwipeMenuCreatorImpl(this);
            listView.setMenuCreator(creator);
            listView.setOnMenuItemClickListener(new SwipeItemClickListener(this));
            listView.setOnSwipeListener(new SwipeCallbackAdapter(this));
        }

    }
    
    /**
     * Rebuilds the total as the sum of quantity times price over checked goods, e.g. 2 × 9.90 plus
     * 1 × 5.00 gives 24.80, and ticks the select-all box only when every item is checked. With an
     * empty list the count 0 equals size 0, so the box is ticked. Amount and price strings must
     * parse as BigDecimal. The total is shown through floatValue, so 24.80 appears as ￥24.8.
     */
    public void updateTotal() {
        int checkedAmount = 0;
        totalAmount = new BigDecimal("0.0");
        for (Goods goods : goodsList) {
            if (goods.isChecked()) {
                checkedAmount ++;
                BigDecimal amount = new BigDecimal(goods.getAmount());
                BigDecimal price = new BigDecimal(goods.getPrice());
                BigDecimal value = amount.multiply(price);
                totalAmount = totalAmount.add(value);
            }
        }
        if (checkedAmount == goodsList.size()) {
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
        }
        totalText.setText("￥" + totalAmount.floatValue());
    }
    
    @Override
    public void onStoreChecked(String storeId, boolean checked) {
        updateTotal();
    }
    
    @Override
    public void onGoodsChecked(int position, boolean isAdd) {
        Log.i(TAG, "<changeAmount>position: " + position + ", isAdd: " + isAdd);
        // Quantity is stored as a string; it is parsed as a long and narrowed to int.
        int amount = (int) Long.parseLong(goodsList.get(position).getAmount());
        
        if(isAdd){
        	amount ++ ;
			goodsList.get(position).setAmount(""+amount);
			if(goodsList.get(position).isChecked()){
				BigDecimal newAmount = new BigDecimal(goodsList.get(position).getPrice());
	            totalAmount = totalAmount.add(newAmount);
	            totalText.setText("￥" + totalAmount.floatValue());
			}
        } else {
            if (amount > 1) {
            	amount -- ;
            	goodsList.get(position).setAmount(""+amount);
            	if(goodsList.get(position).isChecked()){
            		BigDecimal newAmount = new BigDecimal(goodsList.get(position).getPrice());
                    totalAmount = totalAmount.subtract(newAmount);
                    totalText.setText("￥" + totalAmount.floatValue());
            	}
            }
        }
        cartAdapter.notifyDataSetChanged();
        // Sent after the local change, so the screen updates before the server answers.
        updateGoodsAmount(position, amount);
    }

    /**
     * The task and its callback both receive the row position so the response can be tied to that
     * row.
     */
    void deleteGoods(int position) {
        doAsync(new DropCartItemTask(CartActivity.this, position),
                new DropCartItemCallback(CartActivity.this, position),
                new DropCartItemErrorCallback(this), false , getResources().getString(R.string.loading));
    }

    /**
     * Finds the first goods row of the store in goodsList and, if that row is on screen, sets its
     * store checkbox; rows scrolled off screen are left alone. A list position becomes a child
     * index by subtracting the first visible position, e.g. row 7 with first visible row 5 is
     * child 2. This relies on list positions matching goodsList indexes one to one.
     */
    public void setStoreChecked(String storeId, boolean checked) {
        int position = -1;
        int i = 0;
        while (i < goodsList.size() && position == -1) {
            if (goodsList.get(i).getStoreId().equals(storeId)) {
                position = i;
            } 
            i++;
        }
        if (position == -1) {
            return;
        }

        position -= listView.getFirstVisiblePosition();
        if(listView.getChildAt(position) != null){
            CheckBox checkBox = (CheckBox) listView.getChildAt(position).findViewById(R.id.store_check);
            checkBox.setChecked(checked);
        }
    }
    
    /**
     * Drops a row locally: if it was checked, price times quantity is taken off the total, e.g. 3
     * × 4.50 removes 13.50. setStoreChecked runs before the remove so it can still find the row by
     * its store id; the row is then dropped and the adapter refreshed.
     */
    void removeGoods(int position) {
        int amount = (int) Long.parseLong(goodsList.get(position).getAmount());
        if (goodsList.get(position).isChecked()) {
            BigDecimal value = new BigDecimal(goodsList.get(position).getPrice()).multiply(new BigDecimal(amount));
                totalAmount = totalAmount.subtract(value);
                totalText.setText("￥" + totalAmount.floatValue());
        }
        setStoreChecked(goodsList.get(position).getStoreId(), false);
        goodsList.remove(position);
        cartAdapter.notifyDataSetChanged();

        // 删除后购物车为空，则显示空白布局
        if (goodsList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Fetches the user's addresses asynchronously, passing null where the other calls pass a
     * loading message.
     */
    private void settle(){
        doAsync(new CartAddressListTask(CartActivity.this),
                new CartAddressListCallback(CartActivity.this),
                new CartAddressListErrorCallback(this), false , null);
    }

    /**
     * An empty data object means the user has no address and opens the add-address dialog.
     * Otherwise data is an array, and the first entry whose is_default is "1" is used, falling
     * back to the first entry. The order screen then receives that address, the checked goods
     * collected by the settle click and the displayed total text. An empty array would throw on
     * index 0.
     */
    protected void handleDefaultAddress(JSONObject jsonObject) throws JSONException {
        if (jsonObject.get("data").toString().equals("{}")){
            showAddressDialog();
        }else{
        	Address address = new Address();
	        JSONArray jsonArray = jsonObject.getJSONArray("data");
	        // 没有默认地址时使用第一个地址
	        JSONObject addressJson = jsonArray.getJSONObject(0);
	        for(int i=0;i<jsonArray.length();i++){
	        	if(jsonArray.getJSONObject(i).getString("is_default").equals("1")){
	        		addressJson = jsonArray.getJSONObject(i);
	        		break;
	        	}
	        }
            address.setAddrId(addressJson.getString("addr_id"));
            address.setUserId(addressJson.getString("user_id"));
            address.setConsignee(addressJson.getString("consignee"));
            address.setRegionId(addressJson.getString("region_id"));
            address.setRegion(addressJson.getString("region_name"));
            address.setAddress(addressJson.getString("address"));
            address.setMobile(addressJson.getString("phone_mob"));
            address.setIsdefault(addressJson.getString("is_default"));
            orderIntent = new Intent(this, FillOrderActivity.class);
            orderIntent.putExtra("address", address);
            // checkedGoods is the ArrayList built in onClick, and ArrayList is Serializable, so
            // the cast holds.
            orderIntent.putExtra("goods", (Serializable)checkedGoods);
            // The price goes over as display text with the currency sign, formatted through
            // floatValue like the on-screen total.
            orderIntent.putExtra("price", "￥" + totalAmount.floatValue());
            startActivity(orderIntent);
        }
    }

    /**
     * Add and cancel buttons each get a listener holding this activity.
     */
    private void showAddressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("新增地址");
        builder.setMessage("您还未添加收货地址，需要现在添加吗？");
        builder.setPositiveButton("添加", new AddAddressClickListener(this));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        builder.create().show();
    }
    
    /**
     * Pushes the new quantity for the row to the server; the screen has already been updated by
     * then.
     */
    private void updateGoodsAmount(int position, int amount){
        doAsync(new UpdateCartTask(CartActivity.this, position, amount),
                new UpdateCartCallback(CartActivity.this),
                new UpdateCartErrorCallback(this), false , getResources().getString(R.string.loading));
    }

}
