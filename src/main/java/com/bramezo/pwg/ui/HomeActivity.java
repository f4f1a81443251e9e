/*
 * Hosts the app's five screens as tabs of a TabHost, each started from its own intent, with a
 * radio group switching tabs through a listener. It registers a broadcast receiver for the
 * "tabcar" action for its whole lifetime and forwards resume and pause to JPush. At start it can
 * jump straight to a goods detail screen when the launch intent asks for it, and the back key
 * sends the user to the launcher instead of closing this activity.
 */
package com.bramezo.pwg.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.bramezo.pwg.AppManager;
import com.bramezo.pwg.R;
import com.bramezo.pwg.ui.mall.GoodsDetailActivity;

/**
 * Define main activity which contains 5 tabs.
 *
 */
public class HomeActivity extends TabActivity {
    public static final String TAG = HomeActivity.class.getSimpleName();

    TabHost tabHost;

    private RadioGroup tabGroup;
    private IntentFilter tabFilter;
    private CartTabReceiver tabReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_home);
        findViews();
        setupTabs();
        tabFilter = new IntentFilter("tabcar");
        tabReceiver = new CartTabReceiver(this);
        // Paired with unregisterReceiver in onDestroy; the receiver holds this activity.
        registerReceiver(tabReceiver, tabFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to JPush in matching pairs.
        cn.jpush.android.api.JPushInterface.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(tabReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cn.jpush.android.api.JPushInterface.onPause(this);
    }

    private void findViews() {
        tabGroup = (RadioGroup) findViewById(R.id.main_tabs);
    }


    /**
     * Tabs are added in the order main, news, category, cart, personal, with each tag also used as
     * its indicator text, and the main tab is selected. Listeners are attached once the tabs
     * exist, and handleAppendAction runs last so a detail screen opens on top of the tab host.
     */
    private void setupTabs() {
        tabHost = getTabHost();

        Intent indexIntent = new Intent(this, IndexActivity.class);
        Intent newsIntent = new Intent(this, NewsActivity.class);
        Intent categoryIntent = new Intent(this, CategoryActivity.class);
        Intent cartIntent = new Intent(this, CartActivity.class);
        Intent personalIntent = new Intent(this, PersonalActivity.class);

        tabHost.addTab(tabHost.newTabSpec("MAIN_ACTIVITY")
                .setIndicator("MAIN_ACTIVITY")
                .setContent(indexIntent));
        tabHost.addTab(tabHost.newTabSpec("INFO_ACTIVITY")
                .setIndicator("INFO_ACTIVITY")
                .setContent(newsIntent));
        tabHost.addTab(tabHost.newTabSpec("CATEGORY_ACTIVITY")
                .setIndicator("CATEGORY_ACTIVITY")
                .setContent(categoryIntent));
        tabHost.addTab(tabHost.newTabSpec("CART_ACTIVITY")
                .setIndicator("CART_ACTIVITY")
                .setContent(cartIntent));
        tabHost.addTab(tabHost.newTabSpec("PERSONAL_ACTIVITY")
                .setIndicator("PERSONAL_ACTIVITY")
                .setContent(personalIntent));
        tabHost.setCurrentTabByTag("MAIN_ACTIVITY");
        findViewById(R.id.scan_button).setOnClickListener(
                new HomeScanClickListener(this));
        tabGroup.setOnCheckedChangeListener(new HomeTabCheckListener(this));
        handleAppendAction();
    }

    //根据启动参数中的附加动作进行跳转
    public void handleAppendAction() {
        // A missing appendAction reads as 0, which matches no case, so a normal launch does
        // nothing here. Only 273 is handled: it opens goods detail with the goodsId extra, which
        // is null if that extra is absent.
        int appendAction = getIntent().getIntExtra("appendAction", 0);
        switch (appendAction) {
            case 273:
                String goodsId = getIntent().getStringExtra("goodsId");
                Intent goodsIntent = new Intent(this, GoodsDetailActivity.class);
                goodsIntent.putExtra("goodsId", goodsId);
                startActivity(goodsIntent);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is caught on key down and answered by starting the home launcher in a new task, so
        // this activity keeps running in the background instead of finishing. Returning true stops
        // the default back handling; other keys and actions go to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
