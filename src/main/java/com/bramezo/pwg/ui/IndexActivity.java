/*
 * Home screen that sets itself up, starts its network work and then leaves the user on top of a
 * second screen. onCreate starts the upgrade check, then opens IntegralActivity. Next it binds
 * views and attaches the banner header to the pull-to-refresh list, then loads banners and goods
 * for region "0" and finally the profile data. Every request goes through doAsync as a task, a
 * success callback and an error callback, each built with this activity. Those objects reach back
 * into package-visible members such as showAds, openUrl, loadRegionData and the shared fields. A
 * city picked elsewhere returns through onActivityResult, which replaces regionId and reloads
 * banners and goods for it.
 */
package com.bramezo.pwg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.AdBannerAdapter;
import com.bramezo.pwg.config.AppConstants;
import com.bramezo.pwg.entity.Ad;
import com.bramezo.pwg.entity.City;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.NetworkUtil;
import com.bramezo.pwg.widgets.CircleFlowIndicatorForGallery;
import com.bramezo.pwg.widgets.HomeGallery;

import java.util.ArrayList;
import java.util.List;

/**
 * APP首页
 */
public class IndexActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    public static final String TAG = IndexActivity.class.getSimpleName();
    /**
     * Inflated once in findViewById and added as the list's header. It holds the banner gallery
     * and its indicator, so showAds needs it to exist and toggles its visibility.
     */
    View headerView;
    /**
     * Looked up from headerView on the first showAds call and reused after that.
     */
    HomeGallery gallery;
    private ImageView searchButton = null;
    private TextView titleView;
    // 下拉列表
    PullToRefreshListView listView;
    Intent intent;
    List<City> cities;
    List<Ad> ads;
    ArrayList<Ad> adList;
    
    /**
     * regionId starts as "0", the same id initView first loads. It changes only when a city comes
     * back in onActivityResult, and the search screen receives it.
     */
    String regionName = "";
    private String regionId = "0";
    String cityId = "-1";
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * forceUpgrade must be non-null because equals is called on it. Only the exact value "1" makes
     * the dialog mandatory, and any other value, such as "0" or "", gives an optional prompt.
     */
    protected void showUpdateDialog(String forceUpgrade, final String url) {
        String msg;
        if (forceUpgrade.equals("1")) {
            msg = "发现最新版本，必须立即更新！";
        } else {
            msg = "发现最新版本,是否立即更新?";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示");

        // The update button always gets this activity and the download url, whether or not the
        // upgrade is forced.
        builder.setPositiveButton("更新", new IndexUrlClickListener(this, url));
        // 非强制更新，则凸显"稍后"
        if (!forceUpgrade.equals("1")) {
            builder.setNegativeButton("稍后", new KeepDialogOpenListener(this));
        } else {
            // A forced upgrade has no "later" button and cannot be cancelled, so the dialog can
            // only close through the update button.
            builder.setCancelable(false);
        }

        builder.create().show();
    }
    
    /**
     * 读取首页数据
     */
    public void loadHomeData() {
        // Runs the upgrade request with a blocking progress dialog that shows the R.string.doing
        // text. Its response callback is where showUpdateDialog can be reached with the server's
        // values.
        doAsync(
                new UpgradeRequestTask(this),
                new UpgradeResponseCallback(this), 
                new IndexUpgradeErrorCallback(this), 
                true,
                getResources().getString(R.string.doing)
            );
    }
    

    /**
     * 重写父类方法，在执行完父类的创建之后，在做初始化数据请求动作
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        // 获取首页数据
        loadHomeData();
        
        // mHandler is set here, before initView starts the banner request. The AdBannerAdapter
        // that showAds builds is given this handler.
        mHandler = new IndexMessageHandler(this);
        
        // Starts IntegralActivity over the home screen while this activity goes on initialising
        // beneath it, so the home screen appears when that one finishes.
        startActivity(new Intent(this, IntegralActivity.class));
        
        // 初始化通用的View组件
        findViewById();

        // 初始化View
        initView();
        
        // The profile request runs silently, with no dialog and a null message, after the views
        // are ready.
        loadIndexData();
    }

    /**
     * 读取首页业务数据
     */
    private void loadIndexData() {
        doAsync(
                new ProfileRequestTask(this), 
                new ProfileResponseCallback(this), 
                new IndexProfileErrorCallback(this), 
                false,   // 不显示弹框
                null
            );
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // 页面开始
        cn.jpush.android.api.JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 页面结束
        cn.jpush.android.api.JPushInterface.onPause(this);
    }
    

    @Override
    protected void findViewById() {
        // 首页城市
        titleView = (TextView) findViewById(R.id.title_text);
        
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        // Inflated without a parent, so it only gets layout parameters once the list adds it as a
        // header.
        headerView = LayoutInflater.from(this).inflate(R.layout.index_header, null);
        
        searchButton = (ImageView) findViewById(R.id.search_button);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
        // Pulling the list is handed to IndexRefreshListener, which takes this activity to trigger
        // a reload.
        listView.setOnRefreshListener(new IndexRefreshListener(this));
        
        // Runs on every creation, because it is called from findViewById.
        cacheVersionCode();
    }
    
    /**
     * 缓存当前版本号到本地文件(根据缓存版本号进行更新)
     */
    public void cacheVersionCode() {
        // The preferences read here hang off the application object, so the cached version code
        // outlives this activity.
        BaseApplication baseApplication = (BaseApplication) getApplication();
        // 缓存的版本号
        int oldVersionCode = baseApplication.prefs.getInt(AppConstants.VERSION_CODE_KEY, -1);
        // A missing key yields -1 in the line above. On a first install the two codes then differ,
        // for example -1 against 5, and the region fetch runs.
        int currentVersionCode = GetVersionCode(this);// 获取当前程序的版本号

        // 如果有网络，并且版本号不一致
        if (oldVersionCode != currentVersionCode && NetworkUtil.isNetworkAvailable(this)) {
            // Region data is fetched only when the codes differ and a network is available. With
            // no network the fetch is skipped on this launch and tried again the next time the
            // activity is created.
            doAsync(
                    new RegionFetchTask(this), 
                    new VersionCheckCallback(this, baseApplication),
                    new IndexRegionErrorCallback(this),
                    false,
                    "正在保存..."
                );
        }
    }

    @Override
    protected void initView() {
        // Depends on findViewById having already set searchButton and titleView.
        searchButton.setOnClickListener(this);
        titleView.setVisibility(View.INVISIBLE);
        // The title starts invisible and hands its clicks to CityPickerClickListener.
        titleView.setOnClickListener(new CityPickerClickListener(this));
        
        // 读区域数据
        loadRegionData("0", true);
    }
    
    /**
     * 根据城市读取城市对应数据
     * @param cityId
     * @param showProgress
     */
    void loadRegionData(String cityId, boolean showProgress) {
        // 加载广告数据
        loadBanners(""+cityId, showProgress);
        // 加载商品数据
        loadGoods("" + cityId, showProgress);
    }
    
    /**
     * 根据广告数据 显示首页广告
     * 
     * @param ads
     *            广告数据
     */
    void showAds(ArrayList<Ad> ads) {
        // ads must be non-null, since its size is read below. The gallery is found only once, but
        // the indicator is looked up on every call.
        if (gallery == null)
            gallery = (HomeGallery)(headerView.findViewById(R.id.ad_gallery));
        
        CircleFlowIndicatorForGallery indicator = (CircleFlowIndicatorForGallery) headerView.findViewById(R.id.ad_indicator);
        // 如果没有广告数据
        if(ads.size() == 0) {
        	// 隐藏 首页广告
        	headerView.setVisibility(View.GONE);
            
        	// With no ads the header is hidden and both the indicator and the gallery get zero
        	// height, so the list header takes up no space.
        	FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.height = 0;
            indicator.setLayoutParams(indicatorParams);
            
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gallery.getLayoutParams();
            layoutParams.height = 0;
            gallery.setLayoutParams(layoutParams);
        }else {
        	// The indicator's height is restored to WRAP_CONTENT, which undoes a zero height left
        	// by an earlier empty result.
        	FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            indicator.setLayoutParams(indicatorParams);
            
            // 广告点击跳转事件
            gallery.setOnItemClickListener(new AdItemClickListener(this, ads));

            // banner高度为屏幕高度的1/4
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gallery.getLayoutParams();
            // Integer arithmetic gives a quarter of the screen, rounded down. For example, a
            // screen height of 1001 gives (1001*1)/4 = 250.
            layoutParams.height = BaseApplication.screenHeight * 1 / 4;
            gallery.setLayoutParams(layoutParams);
            
            // The adapter, gallery and indicator are linked both ways before the layout is redrawn
            // and auto-scroll begins.
            gallery.setBaseAdapter(new AdBannerAdapter(this, ads, mHandler));
            gallery.setFlowIndicator(indicator);
            indicator.setViewFlow(gallery);
            indicator.postInvalidate();
            headerView.setVisibility(View.VISIBLE);
            indicator.requestLayout();
            gallery.startAutoScroll();
        }
        
    }
    
    @Override
    public void onClick(View view) {
    	
        // Only the search button is handled, and any other view id falls through without effect.
        switch (view.getId()) {
        case R.id.search_button:
        	
            intent = new Intent(IndexActivity.this, SearchActivity.class);
            // Search receives the current regionId, which is "0" until a city has been chosen.
            intent.putExtra("region_id", regionId);
            startActivity(intent);
            
            break;
        
        }
    }
    
    /**
     * 获取banners
     * @param cityId 城市ID
     * @param showProgress 是否显示进度条
     */
    private void loadBanners(String cityId, boolean showProgress) {
        // The banner request is created with the city id, and showProgress decides whether the
        // R.string.doing dialog appears.
        doAsync(
                new BannerRequestTask(this, cityId), 
                new BannerResponseCallback(this), 
                new IndexBannerErrorCallback(this), 
                showProgress,   // 显示进度条
                getResources().getString(R.string.doing)
            );
    }
    
    /**
     * 获取商品
     * @param cityId 城市ID
     * @param showProgress 是否显示进度条
     */
    private void loadGoods(String cityId, boolean showProgress) {
        // Goods are loaded through the AdRequestTask and AdResponseCallback pair, using the same
        // city id and progress setting as the banners.
        doAsync(
                new AdRequestTask(this, cityId), 
                new AdResponseCallback(this), 
                new IndexAdErrorCallback(this), 
                showProgress,   // 显示进度条
                getResources().getString(R.string.doing)
            );
    }
    
    /**
     * 用外部浏览器打开URL
     * @param url
     */
    void openUrl(String url) {
        // A null or empty url only shows a message, and anything else is handed to an external
        // viewer through ACTION_VIEW.
        if (TextUtils.isEmpty(url)) {
            showMessage("绑定的地址为空");
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }
    
    /**
     * 选择切换城市
     * 
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any requestCode is accepted, but only RESULT_FIRST_USER is acted on, and data must then
        // be non-null. Other result codes leave the region and the title unchanged.
        if (resultCode == Activity.RESULT_FIRST_USER) {
            String cityId = data.getStringExtra("city_id");
            String cityName = data.getStringExtra("city_name");
            Log.i(TAG, "city id: "+cityId);
            
            // Only regionId takes the new id; the cityId field is left as it was. Banners and
            // goods then reload with a progress dialog, and the title shows the city name.
            regionId = cityId;
            // 选择切换城市
            loadRegionData(regionId, true);
            titleView.setText(cityName);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        
    }
}
