/*
 * Personal centre screen. The layout's buttons and rows all send their clicks to one onClick
 * switch. Every onResume reloads the shared cookie store and refreshes the profile. Rows for
 * orders, collections, points and settings check mIsLogin: when logged out they show a notice and
 * start login with request code 1. Register uses code 2. The address row asks the server for saved
 * addresses, and handleAddressResponse picks between an add-address prompt and the address list.
 * The other rows open their screens directly or show the more-actions popup.
 */
package com.bramezo.pwg.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.image.CircleImageView;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.mall.MyPointsActivity;
import com.bramezo.pwg.ui.mall.OrderListActivity;
import com.bramezo.pwg.ui.person.AddressActivity;
import com.bramezo.pwg.ui.person.CollectionsActivity;
import com.bramezo.pwg.ui.person.LoginActivity;
import com.bramezo.pwg.ui.person.PersonalInfoActivity;
import com.bramezo.pwg.ui.person.Register1Activity;
import com.bramezo.pwg.util.ActionPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

/** 个人中心 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    protected static final String TAG = PersonalActivity.class.getSimpleName();

    private Button loginButton;
    private Button registerButton;
    Button moreButton;
    private TextView moreText;
    
    RelativeLayout orderLayout;
    RelativeLayout profileLayout; // 头像部分
    TextView nameView;
    CircleImageView avatarView;
    private RelativeLayout addressLayout; // 收货地址
    private RelativeLayout ordersLayout; // 全部订单
    private RelativeLayout collectionsLayout; // 我的收藏
    private RelativeLayout pointsLayout; // 我的积分
    private RelativeLayout settingsLayout; // 账号设置
    private RelativeLayout webLayout; // 官方网站
    private RelativeLayout aboutLayout; // 关于
    private RelativeLayout payLayout; // 待付款
    private RelativeLayout receiveLayout; // 待收货
    private RelativeLayout finishedLayout; // 已完成

    /**
     * Reassigned from the application on every onResume, so it reflects any login or logout done
     * on other screens.
     */
    AppCookieStore user;

    /**
     * A new popup is built on every click on more, so this field holds only the most recent one.
     */
    ActionPopupWindow popupWindow;// 弹出的菜单

    Intent intent = null;
    
    String userId = null;
    
    /**
     * Created empty in onCreate and passed unchanged to PersonalInfoActivity when the avatar is
     * tapped.
     */
    Bundle extras = null;
    

    /**
     * popupWindow 菜单弹出层
     * 
     * 设置该菜单事件
     */
    private View.OnClickListener clickListener = new PersonalClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        
        extras = new Bundle();
        
        // 初始化通用的View组件
        findViewById();
        
        // 初始化View显示
        initView();
    }
    
    @Override
    protected void onResume() {
        // user is set before refreshUserData, so the profile callbacks see the current cookie
        // store.
        user = ((BaseApplication) getApplicationContext()).getCookieStore();

        refreshUserData();

        super.onResume();
    }

    /**
     * 通过布局赋予控件
     */
    @Override
    protected void findViewById() {
        // All of these ids must be in activity_personal, because initView calls setOnClickListener
        // on each of them.
        loginButton = (Button) findViewById(R.id.btn_login);
        registerButton = (Button) findViewById(R.id.btn_register);

        moreButton = (Button) findViewById(R.id.btn_more);
        moreText = (TextView) findViewById(R.id.tv_more);
        orderLayout = (RelativeLayout) findViewById(R.id.layout_order);

        profileLayout = (RelativeLayout) findViewById(R.id.profile);
        nameView = (TextView) findViewById(R.id.tv_name);
        avatarView = (CircleImageView) findViewById(R.id.tv_avatar);

        addressLayout = (RelativeLayout) findViewById(R.id.address);
        collectionsLayout = (RelativeLayout) findViewById(R.id.collections);
        ordersLayout = (RelativeLayout) findViewById(R.id.orders);

        pointsLayout = (RelativeLayout) findViewById(R.id.my_points);
        settingsLayout = (RelativeLayout) findViewById(R.id.settings);

        payLayout = (RelativeLayout) findViewById(R.id.order_pay);
        receiveLayout = (RelativeLayout) findViewById(R.id.order_receive);
        finishedLayout = (RelativeLayout) findViewById(R.id.order_finished);
        aboutLayout = (RelativeLayout) findViewById(R.id.about);
        webLayout = (RelativeLayout) findViewById(R.id.web);
    }

    /**
     * 初始化View显示
     */
    @Override
    protected void initView() {
        // 监听事件
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        
        avatarView.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        ordersLayout.setOnClickListener(this);
        collectionsLayout.setOnClickListener(this);
        pointsLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        
        aboutLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        receiveLayout.setOnClickListener(this);
        finishedLayout.setOnClickListener(this);
        webLayout.setOnClickListener(this);
        
        moreText.setOnClickListener(this);
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_login:
            intent = new Intent(PersonalActivity.this, LoginActivity.class);
            // Request code 1 marks login here and in every logged-out branch below, and code 2
            // marks registration.
            startActivityForResult(intent, 1);
            break;

        case R.id.btn_register:
            intent = new Intent(PersonalActivity.this, Register1Activity.class);
            startActivityForResult(intent, 2);
            break;

        case R.id.tv_avatar: // 头像点击
            intent = new Intent(PersonalActivity.this, PersonalInfoActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
            break;

        case R.id.tv_more:
        // The more button and the more text share one case, which opens the popup at the bottom
        // centre of the personal root view.
        case R.id.btn_more:
            // 底部弹出菜单
            popupWindow = new ActionPopupWindow(PersonalActivity.this, clickListener);
            popupWindow.showAtLocation((View) findViewById(R.id.personal), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            break;

        case R.id.orders: // 全部订单
            // mIsLogin comes from the base activity. When it is false, the user sees the notice
            // and is sent to login instead of the target screen.
            if (mIsLogin) {
                intent = new Intent(this, OrderListActivity.class);
                startActivity(intent);
            } else {
                DisPlay("您需要先登录才能执行该操作"); 
                intent = new Intent(PersonalActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
            }
            break;

        case R.id.collections: // 收藏列表
            if (mIsLogin) {
                intent = new Intent(PersonalActivity.this, CollectionsActivity.class);
                startActivity(intent);
            } else {
                DisPlay("您需要先登录才能执行该操作");
                intent = new Intent(PersonalActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
            }
            break;

        // The address row does not check mIsLogin itself, and the outcome depends on the server
        // reply in handleAddressResponse.
        case R.id.address: // 收货地址
            loadAddress();
            break;

        case R.id.order_pay: // 待付款
            if (mIsLogin) {
                intent = new Intent(PersonalActivity.this, OrderListActivity.class);
                // The three order-status rows open the same OrderListActivity and differ only in
                // the action string set on the intent.
                intent.setAction("daiPayRelative");
                startActivity(intent);
            } else {
                DisPlay("您需要先登录才能执行该操作");
                intent = new Intent(PersonalActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
            }

            break;

        case R.id.order_receive: // 待收货
            if (mIsLogin) {
                intent = new Intent(PersonalActivity.this, OrderListActivity.class);
                intent.setAction("daiReceive");
                startActivity(intent);
            } else {
                DisPlay("您需要先登录才能执行该操作");
                intent = new Intent(PersonalActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
            }

            break;

        case R.id.order_finished: // 已完成
            if (mIsLogin) {
                intent = new Intent(PersonalActivity.this, OrderListActivity.class);
                intent.setAction("hasfinished");
                startActivity(intent);
            } else {
                DisPlay("您需要先登录才能执行该操作");
                intent = new Intent(PersonalActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
            }

            break;

        case R.id.about:// 关于
            intent = new Intent(PersonalActivity.this, AboutActivity.class);
            startActivity(intent);
            break;

        case R.id.web:
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // Opens SERVER_ROOT with the "#aside" fragment in an external viewer through a plain
            // VIEW intent.
            Uri content_url = Uri.parse(com.bramezo.pwg.config.AppConstants.SERVER_ROOT + "#aside");
            intent.setData(content_url);
            startActivity(intent);
            break;

        case R.id.my_points:
            if (mIsLogin) {
                intent = new Intent(this, MyPointsActivity.class);
                startActivity(intent);
            } else {
                DisPlay("您需要先登录才能执行该操作");
                intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 1);
            }
            break;
            
        case R.id.settings:
            // When logged in, tapping settings starts nothing from this switch.
            if(!mIsLogin){
                DisPlay("您需要先登录才能执行该操作");
                intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 1);
            }
            break;
        }
    }

    /**
     * 注销
     */
    public void loadProfile() {
        // Despite its name, this runs LogoutTask, with the logout callbacks and no progress
        // dialog.
        doAsync(new LogoutTask(this), new LogoutCallback(this), new LogoutErrorCallback(this), false, null);
    }

    /**
     * 获取已有用户资料
     * 刷新用户资料
     */
    private void refreshUserData() {
    	// Runs silently on every onResume, so the profile area is refreshed each time the screen
    	// comes back into view.
    	doAsync(new ProfileTask(this), new ProfileCallback(this), new ProfileErrorCallback(this), false, null);
    }

    /**
     * 提示新增收货地址
     */
    private void showAddAddressDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("新增地址");
        dialog.setMessage("您还未添加收货地址，需要现在添加吗？");
        // Choosing add is handled by AddressAddDialogListener, and cancel goes to
        // DialogNoOpListener.
        dialog.setPositiveButton("添加", new AddressAddDialogListener(this));
        dialog.setNegativeButton("取消", new DialogNoOpListener(this));
        dialog.create().show();
    }

    /**
     * 获取已有收货人地址
     * 
     */
    private void loadAddress() {
        // The saved-address request runs without a dialog, and its result is meant for
        // handleAddressResponse.
        doAsync(
                new AddressListTask(this),
                new AddressListCallback(this),
                new AddressListErrorCallback(this),
                false,
                null
            );
    }

    /**
     * 获取地址结果解析
     */
    @SuppressWarnings("unused")
	protected void handleAddressResponse(JSONObject json) throws JSONException {
        // data 为 {} 时表示还没有收货地址
        if (json.get("data").toString().equals("{}")) {
            // json must contain a data key, or get throws. Only data whose text form is exactly
            // "{}" leads to the add-address prompt, while any other value opens the address list.
            showAddAddressDialog();
        } else {
            intent = new Intent(PersonalActivity.this, AddressActivity.class);
            startActivity(intent);
        }
    }
}
