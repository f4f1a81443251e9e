/*
 * Shows one goods item and lets the user add it to the cart, buy it, collect it, share it or open
 * its store. onCreate reads the "goodsId" extra and wires the main layout and the bottom spec
 * popup. initView then starts the goods-detail and comment requests through doAsync, each with a
 * callable, a success callback and an error callback. parseGoodsDetailJason fills mGoodsDetail,
 * the spec list, the color and size maps and a default spec selection, and showGoodsDetail renders
 * them. The buy and cart buttons either act directly or open the popup in a ShowBuyState mode. The
 * buy path first posts the line to the cart, then fetches addresses, and parseAddress builds the
 * order and starts FillOrderActivity, reading the shared fields mSpecId, mSelSpec, mColorId and
 * amount.
 */
package com.bramezo.pwg.ui.mall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.ImagePagerAdapter;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.entity.GoodsComment;
import com.bramezo.pwg.entity.Spec;
import com.bramezo.pwg.entity.Specs;
import com.bramezo.pwg.entity.Store;
import com.bramezo.pwg.ui.ShareActivity;
import com.bramezo.pwg.widgets.HomeGallery;
import com.bramezo.pwg.widgets.MyWebView;
import com.bramezo.pwg.widgets.ScrollViewContainer;
import com.bramezo.pwg.widgets.SingleSelectCheckBoxs;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends ShareActivity implements OnClickListener {

	static final String TAG = GoodsDetailActivity.class.getSimpleName();

	/** 选择规格 */
	SingleSelectCheckBoxs mColorSingleSelectLayout;
	/**
	 * Second single-select row in the popup, for the sizes of the chosen first spec; the color row
	 * above it has its own listener.
	 */
	SingleSelectCheckBoxs mSizeSingleSelectLayout;
	/** 数量 */
	TextView amountTv;
	/** 减号 */
	private Button reduceBtn;
	/** 增加 */
	private Button addBtn;
	/** 加入购物车 */
	private Button addCartInSpecBtn;
	/** 立即购买 */
	private Button buyRightNow;
	/** 图片 */
	private ImageView mGmCodeImageView;
	/** 可配送地区 */
	private TextView mGoodSendWhatTextView;
	/** 商品详情 */
	private TextView mRichContentTextView;
	/** 商品名称 */
	private TextView mGoodsNameTextView;
	/** 商品价钱 */
	private TextView mGoodsPriceTextView;
	/** 商家logo */
	private ImageView mStoreLogo;
	/** 商家名字 */
	private TextView mStoreNameTextView;
	/** 他们还说 */
	private LinearLayout mCommentsLayout;
	/** 他们说评论1 */
	private TextView mComments1TextView;
	/** 他们说评论购买人1 */
	private TextView mCommentsBuyer1TextView;
	/** 评论状态 好 中 差 1 */
	private ImageView mivPingState1;
	/** 他们说评论2 */
	private TextView mComments2TextView;
	/** 他们说评论购买人2 */
	private TextView mCommentsBuyer2TextView;
	/** 评论状态 好 中 差 2 */
	private ImageView mivPingState2;
	/** 更多评论 */
	private TextView mCommentsMoreTextView;
	/** 收藏 */
	ImageButton mCollectBtn;
	private ImageButton mBackBtn;
	/** 分享 */
	private ImageButton mShareBtn;
	/** 购物车 */
	private Button mAddCartBtn;
	/** 进入店铺 */
	private TextView mEnterStoreBtn;
	/**
	 * Opens ChartActivity with the goods id; this needs no loaded details, so it works even if the
	 * detail request failed.
	 */
	private LinearLayout mllChartBtn;
	/**
	 * Opens GoodsTrackActivity with the goods id, again without needing mGoodsDetail.
	 */
	private LinearLayout mllTrackBtn;
	/** 选择规格 */
	private RelativeLayout mColorLayout;
	/** 主界面 */
	private RelativeLayout mMainLayout;
	private RelativeLayout mRightLayout;
	private RelativeLayout mRightDrawerLayout;
	/** 详情scrollView */
	private ScrollView mScrollView;
	/** 详情scrollView */
	private ScrollView mRichScrollView;
	/**
	 * Container holding the body and rich-content scroll views; its pull callback is set in
	 * initView to RichContentPullListener.
	 */
	private ScrollViewContainer mScrollViewContainer;

	// ---------------------------------

	/** 快速购买弹窗视图 */
	private View popupWindowView;
	/** 快速购买弹窗 */
	PopupWindow popupWindow;

	/** 商品图片列表view */
	private HomeGallery mViewPager;

	/**
	 * Frame from goods_detail that hosts the inflated main layout.
	 */
	private FrameLayout mMainFrameLayout;

	/** 商品Id */
	String mGoodsId;
	/** 选中规格ID */
	String mSpecId = "";
	/** 默认规格颜色 */
	private String mSpecColor = "";
	/** 默认规格名字 */
	private String mSpecTitle = "";
	/** 购买数量 */
	int amount = 1;
	/** 弹窗价格 */
	TextView tvMoney;
	/** 存入颜色类型 */
	Map<Integer, String> mColorData;
	/** 存入当前码类型 */
	Map<Integer, String> mCurSizeData;
	/** 当前颜色序号 */
	int mColorId = 0;
	/** 各颜色对应的码类型 */
	List<Map<Integer, String>> mSizeData;

	/** 获取商品明细 */
	Goods mGoodsDetail;
	/** 获取店铺信息 */
	private Store mStoreInfo;
	/** 获取商品规格 */
	List<Specs> mSpecs;
	/** 获取商品评论 */
	private List<GoodsComment> mGoodsComments;

	/**
	 * Chosen child spec; set to the first child of the first spec after parsing, and parseAddress
	 * prefers its price over the goods price when it is non-null.
	 */
	Spec mSelSpec;
	/**
	 * Cookie store taken from the application object in onCreate.
	 */
	AppCookieStore myCookieStore;
	/** 商品码图片地址 */
	private String mGmCodeUrl;
	boolean mRefresh = true;
	/** 是否已收藏 */
	private boolean mIsCollected;
	/**
	 * Application object cast from getApplicationContext, used here only to reach the cookie
	 * store.
	 */
	private BaseApplication mBaseApp;
	/** 获取上下文 */
	Context mContext;

	/**
	 * Reused for every navigation in this screen; each use builds a fresh Intent before
	 * startActivity.
	 */
	Intent mIntent;

	ProgressBar mProgressbar;

	MyWebView mRichContentWebView;

	private ArrayList<View> allListView;

	/**
	 * Stops the gallery's auto scroll before the activity is torn down, so it does not keep
	 * scrolling a destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		mViewPager.stopAutoScroll();
		super.onDestroy();
	}

	private static int mIndex = 0;

	/** 快速购买几种状态 */
	public static enum ShowBuyState {
		/**
		 * showBuyNowState shows only the buy button in the popup, showCheckIn only the add-to-cart
		 * button, and showAll both.
		 */
		showBuyNowState, showCheckIn, showAll
	}

	/**
	 * The spec maps are created before findViewById and initView, because initView starts the
	 * detail request whose parser writes into them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_detail);
		mGoodsId = getIntent().getStringExtra("goodsId");
		mBaseApp = (BaseApplication) getApplicationContext();
		myCookieStore = mBaseApp.getCookieStore();
		mContext = this;
		mColorData = new HashMap<Integer, String>();
		mCurSizeData = new HashMap<Integer, String>();
		mSizeData = new ArrayList<Map<Integer, String>>();
		// Must run before initView, which sets listeners on the views found here.
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		mMainFrameLayout = (FrameLayout) findViewById(R.id.main_framelayout);
		// The main layout is inflated without a parent and added by hand; it later serves as the
		// anchor view for the popup.
		mMainLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.goods_detail_main, null);
		mMainFrameLayout.addView(mMainLayout);

		mMainLayout.findViewById(R.id.goods_detail_bug_right_now_touxu).setOnClickListener(this);
		mMainLayout.findViewById(R.id.goods_detail_enterstore).setOnClickListener(this);

		// The popup's content is inflated once here so its listeners can be wired now; the
		// PopupWindow itself is built lazily in openRightLayout and reuses this view.
		popupWindowView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.goods_popu_window, null);
		tvMoney = (TextView) popupWindowView.findViewById(R.id.tv_money);
		popupWindowView.findViewById(R.id.iv_close).setOnClickListener(new ClosePopupListener(this));
		mColorSingleSelectLayout = (SingleSelectCheckBoxs) popupWindowView.findViewById(R.id.ll_color);
		mColorSingleSelectLayout.setOnItemSelectListener(new ColorSelectListener(this));

		mSizeSingleSelectLayout = (SingleSelectCheckBoxs) popupWindowView.findViewById(R.id.ll_size);
		mSizeSingleSelectLayout.setOnItemSelectListener(new SizeSelectListener(this));

		amountTv = (TextView) popupWindowView.findViewById(R.id.goods_spec_amount);
		reduceBtn = (Button) popupWindowView.findViewById(R.id.goods_reduce_amount);
		reduceBtn.setOnClickListener(new DecreaseAmountListener(this));

		addBtn = (Button) popupWindowView.findViewById(R.id.goods_add_amount);
		addBtn.setOnClickListener(new IncreaseAmountListener(this));

		addCartInSpecBtn = (Button) popupWindowView.findViewById(R.id.goods_add_cart);
		addCartInSpecBtn.setOnClickListener(new AddCartListener(this));

		buyRightNow = (Button) popupWindowView.findViewById(R.id.goods_buy_now);
		buyRightNow.setOnClickListener(new BuyNowListener(this));

		// ---------------------------------------
		mScrollView = (ScrollView) mMainLayout.findViewById(R.id.goods_detail_BodyScrollView);
		mScrollViewContainer = (ScrollViewContainer) mMainLayout.findViewById(R.id.goods_detail_rootScrollViewC);

		mViewPager = (HomeGallery) mMainLayout.findViewById(R.id.goods_detail_viewPager);

		// The gallery is sized from the screen width with height 1.1 times the width; for a 1080
		// px wide screen the gallery is 1080 by 1188.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		mViewPager.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * 1.1)));

		mGmCodeImageView = (ImageView) mMainLayout.findViewById(R.id.goods_detail_Body_goodIcon_ImageView);

		mGoodsNameTextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_Body_goodName_TextView);
		mGoodsPriceTextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_Body_goodPrice_TextView);
		mGoodSendWhatTextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_Body_good_fromCity_TextView);

		mStoreLogo = (ImageView) mMainLayout.findViewById(R.id.goods_detail_enterstore_ImageView);
		mStoreNameTextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_enterstore_StoreName_TextView);

		mCommentsLayout = (LinearLayout) mMainLayout.findViewById(R.id.ll_rates); // 评论
		mComments1TextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_Body_comment1_Textview);
		mCommentsBuyer1TextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_Body_comment1_buyer_Textview);
		mivPingState1 = (ImageView) mMainLayout.findViewById(R.id.goods_detail_Body_comment_state_1);
		mComments2TextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_Body_comment2_Textview);
		mCommentsBuyer2TextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_Body_comment2_buyer_Textview);
		mivPingState2 = (ImageView) mMainLayout.findViewById(R.id.goods_detail_Body_comment_state_2);
		mCommentsMoreTextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_rates_all);
		// The "all comments" link uses its own listener instead of the activity's onClick.
		mCommentsMoreTextView.setOnClickListener(new GoodsCommentListener(this));

		mColorLayout = (RelativeLayout) mMainLayout.findViewById(R.id.rl_spec);

		mBackBtn = (ImageButton) mMainLayout.findViewById(R.id.goods_detail_rootScrollViewC_Toolbar_back_btn);
		mCollectBtn = (ImageButton) mMainLayout.findViewById(R.id.goods_detail_rootScrollViewC_Toolbar_add_btn);
		mShareBtn = (ImageButton) mMainLayout.findViewById(R.id.goods_detail_rootScrollViewC_Toolbar_share_btn);
		mAddCartBtn = (Button) mMainLayout.findViewById(R.id.goods_detail_addCart_btn);

		mllChartBtn = (LinearLayout) mMainLayout.findViewById(R.id.goods_detail_ToChart_btn);
		mllTrackBtn = (LinearLayout) mMainLayout.findViewById(R.id.goods_detail_ToTrack_btn);
		mEnterStoreBtn = (TextView) mMainLayout.findViewById(R.id.goods_detail_enterstore_TextView);

		mRichScrollView = (ScrollView) mMainLayout.findViewById(R.id.goods_detail_action_scrollview);
		mRichContentTextView = (TextView) mMainLayout.findViewById(R.id.goods_detail_Body_goodRichContent);
		mRichContentWebView = (MyWebView) mMainLayout.findViewById(R.id.goods_detail_Body_goodRichWebView);
		mProgressbar = (ProgressBar) mMainLayout.findViewById(R.id.goods_detail_Body_RichContent_ProgressBar);

	}

	/**
	 * Shows the spec popup at the bottom of the main layout in the given mode. It reads
	 * mGoodsDetail without a null check, so every caller checks it first.
	 */
	public void openRightLayout(ShowBuyState state) {

		// The window is created once and reused, so later openings keep the same window and
		// content view.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(this);
			// A transparent background is set together with outside-touchable so a tap outside the
			// popup dismisses it.
			ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
			popupWindow.setBackgroundDrawable(dw);
			// 设置PopupWindow可触摸
			popupWindow.setTouchable(true);
			// 设置PopupWindow是否能响应点击事件外部消失
			popupWindow.setOutsideTouchable(true);
			popupWindow.setContentView(popupWindowView);
			// 设置PopupWindow的宽和高
			popupWindow.setWidth(LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
			// 设置PopupWindow的动画
			popupWindow.setAnimationStyle(R.style.push_up_in_out);
		}

		TextView spec1View = (TextView) popupWindowView.findViewById(R.id.goods_spec_type_color_text);
		TextView spec2View = (TextView) popupWindowView.findViewById(R.id.goods_spec_type_size_text);
		TextView choseTitle = (TextView) popupWindowView.findViewById(R.id.goods_has_chose_text);
		// Spec names label the two selection rows; an empty name hides its title row below.
		spec1View.setText(mGoodsDetail.getSpec_name_1());
		spec2View.setText(mGoodsDetail.getSpec_name_2());
		choseTitle.setText("请选择  " + mGoodsDetail.getSpec_name_1() + " " + mGoodsDetail.getSpec_name_2() + "数量");

		if (TextUtils.isEmpty(mGoodsDetail.getSpec_name_2())) {
			popupWindowView.findViewById(R.id.ll_size_title).setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(mGoodsDetail.getSpec_name_1())) {
			popupWindowView.findViewById(R.id.ll_color_title).setVisibility(View.GONE);
		}

		// Focus is set before showing so the popup takes key and touch input.
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(mMainLayout, Gravity.BOTTOM, 0, 0);
		// The dismiss listener is set again on every opening; setting it replaces the previous
		// one.
		popupWindow.setOnDismissListener(new PopupDismissListener(this));

		// Only the two action buttons change with the mode; the rest of the popup is shared by all
		// three modes.
		switch (state) {
		case showBuyNowState:
			popupWindowView.findViewById(R.id.goods_buy_now).setVisibility(View.VISIBLE);
			popupWindowView.findViewById(R.id.goods_add_cart).setVisibility(View.GONE);
			break;
		case showCheckIn:
			popupWindowView.findViewById(R.id.goods_add_cart).setVisibility(View.VISIBLE);
			popupWindowView.findViewById(R.id.goods_buy_now).setVisibility(View.GONE);
			break;
		case showAll:
			popupWindowView.findViewById(R.id.goods_buy_now).setVisibility(View.VISIBLE);
			popupWindowView.findViewById(R.id.goods_add_cart).setVisibility(View.VISIBLE);
			break;
		default:

			break;
		}

		// Quantity is reset to 1 on every opening, so a count chosen earlier is not carried into a
		// new buy or cart action.
		amountTv.setText("1");
		amount = 1;

		// 刷新状态
		popupWindow.update();

		// ShowSpecsRunnable is posted 300 ms later on mHandler, after the window has been shown
		// and updated.
		mHandler.postDelayed(new ShowSpecsRunnable(this), 300);

	}

	/**
	 * Wires the main-screen buttons to onClick, sets the pull callback and the store link, then
	 * starts the detail and comment requests. Both requests are started back to back without
	 * waiting for each other.
	 */
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void initView() {

		mColorLayout.setOnClickListener(this);
		mBackBtn.setOnClickListener(this);
		mCollectBtn.setOnClickListener(this);
		mShareBtn.setOnClickListener(this);
		mAddCartBtn.setOnClickListener(this);
		mllChartBtn.setOnClickListener(this);
		mllTrackBtn.setOnClickListener(this);

		mScrollViewContainer.setPullUpAndDownCallback(new RichContentPullListener(this));
		// The store text link has its own listener, separate from the enter-store area handled in
		// onClick.
		mEnterStoreBtn.setOnClickListener(new StoreOpenClickListener(this));

		doGetGoodsDetail();
		doGetGoodsComments();
	}

	/**
	 * Starts a direct purchase. A null spec list and an empty one give the same out-of-stock
	 * message. When a second spec name exists, a purchase also needs a chosen spec id.
	 */
	public void buyRightNow() {

		if (mGoodsDetail.getSpecs() == null) {
			DisPlay("该商品没有库存");
			return;
		}

		if (mGoodsDetail.getSpecs().size() == 0) {
			DisPlay("该商品没有库存");
			return;
		}

		// With no second spec name an empty mSpecId does not block; the request goes on with
		// whatever id is set.
		if (mSpecId.isEmpty() && !TextUtils.isEmpty(mGoodsDetail.getSpec_name_2())) {
			DisPlay("该商品没有库存");
			return;
		}

		// The address is fetched only after this step succeeds.
		doAsync(new AddSpecToCartCallable(this), new AddToCartCallback(this), new AddSpecToCartErrorCallback(this), false, null);
	}

	/**
	 * 获取购物车
	 */
	final void doGetCart() {
		// Loads the cart with a waiting message passed to doAsync; its own callable, callback and
		// error callback handle the result.
		doAsync(new CartIndexCallable(this), new CartIndexCallback(this), new CartIndexErrorCallback(this), true, getResources().getString(R.string.msg_progressDialog_tmsg_Waiting));
	}

	/**
	 * Dispatches clicks from the main screen and the share dialog. Actions that read mGoodsDetail
	 * return silently while it is null.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.goods_detail_rootScrollViewC_Toolbar_share_btn: {
			// Sharing, collecting, adding to the cart and buying need the goods details, which a
			// failed request leaves unset.
			if (mGoodsDetail == null) {
				return;
			}
			showDialog();
			break;
		}
		case R.id.goods_detail_rootScrollViewC_Toolbar_back_btn: {
			finish();
			break;
		}
		case R.id.goods_detail_rootScrollViewC_Toolbar_add_btn: {
			if (mGoodsDetail == null) {
				return;
			}
			// is_collect comes from the detail response: 0 sends the collect request, any other
			// value the uncollect request.
			if (mGoodsDetail.getIs_collect() == 0) {
				doCollectGoods();
			} else {
				doUnCollectGoods();
			}
			break;
		}
		case R.id.goods_detail_addCart_btn: {
			// 加入购物车
			if (mGoodsDetail == null) {
				return;
			}
			// mSpecColor and mSpecTitle stay empty only when no spec rows were parsed, so the item
			// is added straight away; otherwise the popup opens in add-to-cart mode. A first spec
			// with color "red" and no children still opens the popup.
			if (mSpecColor.isEmpty() && mSpecTitle.isEmpty()) {
				doAddCart();
			} else {
				openRightLayout(ShowBuyState.showCheckIn);
			}
			break;
		}
		case R.id.goods_detail_enterstore: {
			doEnterStore();
			break;
		}
		case R.id.rl_spec: {
			// With no default color and no title there is nothing to choose, so a message shows
			// instead of the popup.
			if (mSpecColor.isEmpty() && mSpecTitle.isEmpty()) {
				DisPlay("没有可供选择的颜色和尺寸");
			} else {
				openRightLayout(ShowBuyState.showAll);
			}
			break;
		}
		case R.id.goods_detail_ToChart_btn: {
			mIntent = new Intent(this, ChartActivity.class);
			mIntent.putExtra("goodsId", mGoodsId);
			startActivity(mIntent);
			break;
		}
		case R.id.goods_detail_ToTrack_btn: {
			mIntent = new Intent(this, GoodsTrackActivity.class);
			mIntent.putExtra("goodsId", mGoodsId);
			startActivity(mIntent);
			break;
		}

		case R.id.goods_detail_bug_right_now_touxu: {

			// Unlike the add-to-cart button, this checks the spec list itself: a null or empty
			// list stops the purchase with a message before any popup.
			if (mGoodsDetail == null) {
				return;
			}
			if (mGoodsDetail.getSpecs() == null) {
				DisPlay("没有相应规格的商品了");
				return;
			}

			if (mGoodsDetail.getSpecs().size() == 0) {
				DisPlay("没有相应规格的商品了");
				return;
			}

			// The amount is stored as a string before buying; on this path it is the value left by
			// the last popup, which is reset to 1 each time it opens.
			mGoodsDetail.setAmount(amount + "");
			// Goods with neither spec name skip the popup and buy at once; otherwise the popup
			// opens in buy-now mode and its buy button carries on.
			if (TextUtils.isEmpty(mGoodsDetail.getSpec_name_1()) && TextUtils.isEmpty(mGoodsDetail.getSpec_name_2())) {
				buyRightNow();
			} else {
				openRightLayout(ShowBuyState.showBuyNowState);
			}

			break;
		}
		// All three share targets use the same goods name, promo text, small image and a link made
		// of SERVER_URL plus a query with the goods id, then close the share dialog.
		case R.id.layoutShareSinaWeibo: {
			shareWeiboApi(mGoodsDetail.getGoodsName(), "【超值爆款】可溯源的超“质”商品！惊喜停不下,快来抢购吧！", mGoodsDetail.getSmallImageUrl(),
					com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=goods&act=detailh5&share=1&id=" + mGoodsId);
			dismissDialog();
			break;
		}

		case R.id.layoutShareWeiXin: {
			// The first argument is true here and false in the circle case below; otherwise the
			// two calls match.
			shareWeiXin(true, mGoodsDetail.getGoodsName(), "【超值爆款】可溯源的超“质”商品！惊喜停不下,快来抢购吧！", mGoodsDetail.getSmallImageUrl(),
					com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=goods&act=detailh5&share=1&id=" + mGoodsId);
			dismissDialog();
			break;
		}
		case R.id.layoutShareWeiXinCircle: {
			shareWeiXin(false, mGoodsDetail.getGoodsName(), "【超值爆款】可溯源的超“质”商品！惊喜停不下,快来抢购吧！", mGoodsDetail.getSmallImageUrl(),
					com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=goods&act=detailh5&share=1&id=" + mGoodsId);
			dismissDialog();
			break;
		}
		case R.id.layoutShareCancel: {
			dismissDialog();
			break;
		}

		default:
			break;
		}
	}

	private void showShare(String title, String content, boolean isCircle, String url, boolean isSina) {
	}

	/**
	 * Requests the store of this goods item with no waiting message.
	 */
	private void doEnterStore() {

		doAsync(new StoreIndexCallable(this), new StoreIndexCallback(this), new StoreIndexErrorCallback(this), false, null);
	}

	/**
	 * 解析店铺信息并进入店铺
	 * 
	 * @throws JSONException
	 */
	protected void parseStoreJason(JSONObject rootJsonObject) throws JSONException {
		// Builds a Store from data.store and starts StoreActivity with it as the "store" extra. A
		// missing key throws JSONException before any navigation happens.
		mStoreInfo = new Store();

		JSONObject dataObject = rootJsonObject.getJSONObject("data");

		JSONObject storeObject = dataObject.getJSONObject("store");
		mStoreInfo.setGoodsCount(storeObject.getString("goods_count"));
		mStoreInfo.setStoreId(storeObject.getString("store_id"));
		mStoreInfo.setStoreName(storeObject.getString("store_name"));
		mStoreInfo.setGoodsCate(storeObject.getString("store_gcates"));
		mStoreInfo.setStore_banner(storeObject.getString("store_banner"));

		mIntent = new Intent(this, StoreActivity.class);
		mIntent.putExtra("store", mStoreInfo);
		startActivity(mIntent);

	}

	/**
	 * 发送商品详情请求
	 */
	private void doGetGoodsDetail() {

		doAsync(new GoodsIndexCallable(this), new GoodsIndexCallback(this), new GoodsIndexErrorCallback(this), true, getResources().getString(R.string.msg_progressDialog_tmsg_Waiting));
	}

	/**
	 * 解析商品明细
	 * 
	 * @throws JSONException
	 */
	protected void parseGoodsDetailJason(JSONObject rootJsonObject) throws JSONException {
		// Builds mGoodsDetail from data.goods and data.store_data, parses the spec tree into
		// mSpecs, picks the first child spec as the default, and fills the color and size maps
		// used by the popup and parseAddress. Any missing required key throws JSONException, so
		// the later steps do not run.
		mGoodsDetail = new Goods();

		JSONObject dataObject = rootJsonObject.getJSONObject("data");

		JSONObject goodsObject = dataObject.getJSONObject("goods");

		mGoodsDetail.setGoodsId(goodsObject.getString("goods_id"));
		mGoodsDetail.setGoodsName(goodsObject.getString("goods_name"));
		mGoodsDetail.setPrice(goodsObject.getString("price"));
		mGoodsDetail.setSmallImageUrl(goodsObject.getString("default_image"));
		// is_collect is read as an int; onClick and showGoodsDetail compare it with 0.
		mGoodsDetail.setIs_collect(goodsObject.getInt("is_collect"));
		// These fields use get().toString(), so a non-string JSON value is accepted and turned
		// into its text form; a missing key still throws.
		mGoodsDetail.setSpec_name_1(goodsObject.get("spec_name_1").toString());
		mGoodsDetail.setSpec_name_2(goodsObject.get("spec_name_2").toString());

		mGoodsDetail.setRegion_name(goodsObject.get("region_name").toString());
		mGoodsDetail.setRegion_id(goodsObject.get("region_id").toString());
		mGoodsDetail.setAe_goods_description(goodsObject.get("ae_goods_description").toString());
		mGoodsDetail.setAe_deduction_integral(goodsObject.get("ae_deduction_integral").toString());
		mGoodsDetail.setAe_deduction_price(goodsObject.get("ae_deduction_price").toString());
		System.out.println("is  ae->" + goodsObject.get("is_ae_goods").toString());
		mGoodsDetail.setIs_ae_goods(goodsObject.get("is_ae_goods").toString());

		// Both URL arrays are sized from the same JSON array, so index i in each refers to the
		// same image.
		JSONArray goodsImagesArray = goodsObject.getJSONArray("_images");
		String[] smallImageUrls = new String[goodsImagesArray.length()];
		String[] bigImageUrls = new String[goodsImagesArray.length()];
		for (int i = 0; i < goodsImagesArray.length(); i++) { // 遍历商品图片
			JSONObject goodsImageObject = goodsImagesArray.getJSONObject(i);
			smallImageUrls[i] = goodsImageObject.getString("image_url");
			bigImageUrls[i] = goodsImageObject.getString("thumbnail_m");
		}

		mGmCodeUrl = goodsObject.getString("gmcode");
		System.out.print("goodId=>" + goodsObject.getString("goods_id") + "=gmCode:" + mGmCodeUrl);
		mGoodsDetail.setImageUrl(smallImageUrls);
		mGoodsDetail.setThumbnailUrl(bigImageUrls);

		// Each entry of _specs becomes a Specs with its spec_1 value as color and its child_spec
		// entries as Spec objects holding id, color, goods id, price, stock, sku and title.
		mSpecs = new ArrayList<Specs>();
		JSONArray goodsSpecsArray = goodsObject.getJSONArray("_specs");

		// 解析过程
		for (int i = 0; i < goodsSpecsArray.length(); i++) { // 遍历商品规格
			JSONObject goodsSpecObject = goodsSpecsArray.getJSONObject(i);

			Specs specs = new Specs();
			specs.setColor(goodsSpecObject.getString("spec_1"));
			List<Spec> childSpecs = new ArrayList<Spec>();
			JSONArray goodsChildSpecObject = goodsSpecObject.getJSONArray("child_spec");
			for (int j = 0; j < goodsChildSpecObject.length(); j++) {
				JSONObject childObj = goodsChildSpecObject.getJSONObject(j);
				Spec cSpec = new Spec();
				cSpec.setSpecId(childObj.getString("spec_id"));
				cSpec.setColor(childObj.getString("color_rgb"));
				cSpec.setGoodsId(childObj.getString("goods_id"));
				cSpec.setPriceString(childObj.getString("price"));
				cSpec.setStock(childObj.getString("stock"));
				cSpec.setSku(childObj.getString("sku"));
				cSpec.setTitle(childObj.getString("title"));
				childSpecs.add(cSpec);
			}
			specs.setChildSpecs(childSpecs);
			mSpecs.add(specs);
		}

		mGoodsDetail.setSpecs(mSpecs);

		// The default selection is the first child of the first spec. With no specs, or a first
		// spec without children, the matching fields keep their empty-string defaults, which
		// onClick and the cart checks read.
		if (mSpecs.size() > 0) {
			mSpecColor = mSpecs.get(0).getColor();
			if (mSpecs.get(0).getChildSpecs().size() > 0) {
				mSpecTitle = mSpecs.get(0).getChildSpecs().get(0).getTitle();
				mSpecId = mSpecs.get(0).getChildSpecs().get(0).getSpecId();
				mSelSpec = mSpecs.get(0).getChildSpecs().get(0);
			}
		}

		// Store id, name and logo come from data.store_data and are stored on the goods object,
		// not on mStoreInfo.
		JSONObject storeObject = dataObject.getJSONObject("store_data");
		mGoodsDetail.setStoreId(storeObject.getString("store_id"));
		mGoodsDetail.setStoreName(storeObject.getString("store_name"));
		mGoodsDetail.setStoreLogo(storeObject.getString("store_logo"));

		// 把颜色值和码存入map
		for (int i = 0; i < mSpecs.size(); i++) {
			Specs specs = mSpecs.get(i);
			mColorData.put(i, specs.getColor());
			Map<Integer, String> map = new HashMap<Integer, String>();
			List<Spec> childSpecs = specs.getChildSpecs();
			for (int j = 0; j < childSpecs.size(); j++) {
				String childSize = childSpecs.get(j).getTitle();
				String childTitle = childSize;
				// Known size letters get a full size label: "M" becomes "170/88(M)". Any other
				// title, such as "XS", is kept as it is.
				if (childSize.equals("S")) {
					childTitle = "160/84(S)";
				} else if (childSize.equals("M")) {
					childTitle = "170/88(M)";
				} else if (childSize.equals("L")) {
					childTitle = "175/92(L)";
				} else if (childSize.equals("X")) {
					childTitle = "180/96(X)";
				} else if (childSize.equals("XL")) {
					childTitle = "180/96(XL)";
				} else if (childSize.equals("XXL")) {
					childTitle = "185/100(XXL)";
				} else if (childSize.equals("XXXL")) {
					childTitle = "190/104(XXXL)";
				}

				map.put(j, childTitle);
			}
			mSizeData.add(map);
		}
	}

	/**
	 * 显示商品明细
	 */
	final void showGoodsDetail() {

		// Renders the parsed goods item. It relies on parseGoodsDetailJason having set
		// mGoodsDetail and mGmCodeUrl.
		showGoodsImage();
		// The code image is loaded from the URL read from gmcode; tapping it sends the request
		// started by doQa.
		ImageLoader.getInstance().displayImage(mGmCodeUrl, mGmCodeImageView);
		// 设置小二维码点击事件
		mGmCodeImageView.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				doQa();
			}
		});

		mGoodsNameTextView.setText(mGoodsDetail.getGoodsName());
		mGoodsPriceTextView.setText("￥" + mGoodsDetail.getPrice());
		mGoodSendWhatTextView.setText("可配送至:" + mGoodsDetail.getRegion_name());
		// The popup price starts as the goods price.
		tvMoney.setText("￥" + mGoodsDetail.getPrice());

		// With neither spec name the spec row is hidden; otherwise it prompts with both names, an
		// empty one showing as nothing.
		if (TextUtils.isEmpty(mGoodsDetail.getSpec_name_1()) && TextUtils.isEmpty(mGoodsDetail.getSpec_name_2())) {
			findViewById(R.id.rl_spec).setVisibility(View.GONE);
		} else {
			TextView tvSpec2 = (TextView) mMainLayout.findViewById(R.id.tv_spec);
			tvSpec2.setText("请选择   " + mGoodsDetail.getSpec_name_1() + "  " + mGoodsDetail.getSpec_name_2() + "数量");
		}

		// Collect icon 01 stands for is_collect 0 and icon 02 for any other value.
		if (mGoodsDetail.getIs_collect() == 0) {
			mCollectBtn.setImageResource(R.drawable.ic_chart_collection_01);
		} else {
			mCollectBtn.setImageResource(R.drawable.ic_chart_collection_02);
		}

		showGoodsStore();

	}

	/**
	 * 显示商品图片
	 */
	private void showGoodsImage() {
		// The adapter gets the full image URL array and the activity handler.
		ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, mGoodsDetail.getImageUrl(), mHandler);
		mViewPager.setAdapter(imagePagerAdapter);
		// The popup thumbnail uses the first image only when there is one, so an empty image list
		// leaves it unset instead of indexing past the end.
		if (mGoodsDetail.getImageUrl().length > 0) {
			ImageLoader.getInstance().displayImage(mGoodsDetail.getImageUrl()[0],
					(ImageView) popupWindowView.findViewById(R.id.iv_goods_thumb));
		}
	}

	/**
	 * Shows the store logo and name stored on the goods object by the detail parser.
	 */
	private void showGoodsStore() {
		ImageLoader.getInstance().displayImage(mGoodsDetail.getStoreLogo(), mStoreLogo);
		mStoreNameTextView.setText(mGoodsDetail.getStoreName());

	}

	/**
	 * 发送商品评论请求
	 */
	private void doGetGoodsComments() {
		// Requests the comments with a waiting message; the result is rendered by
		// parseAndShowGoodsComments.
		doAsync(new CommentsCallable(this), new CommentsCallback(this), new CommentsErrorCallback(this), true, getResources().getString(R.string.msg_progressDialog_tmsg_Waiting));
	}

	/**
	 * Maps an evaluation string to an icon after trimming: "2" gives comments_normal, "1" gives
	 * ic_order_refuse, and "3" or any other value keeps the default arrow icon.
	 */
	public int getdrawable(String pingfen) {
		int imageFlag = R.drawable.ic_manual_arrow_down;

		if (!pingfen.trim().equals("3")) {
			if (pingfen.trim().equals("2")) {
				imageFlag = R.drawable.comments_normal;
			} else if (pingfen.trim().equals("1")) {
				imageFlag = R.drawable.ic_order_refuse;
			}
		}

		return imageFlag;
	}

	/**
	 * 解析商品评论
	 */
	@SuppressLint("SimpleDateFormat")
	protected void parseAndShowGoodsComments(JSONObject rootJsonObject) throws JSONException {
		// Parses every comment into mGoodsComments but shows at most the first two, hiding the
		// whole block when there are none.
		JSONObject dataObject = rootJsonObject.getJSONObject("data");
		JSONArray jsonArray = dataObject.getJSONArray("goods_comments");

		int commentNum = jsonArray.length();
		mGoodsComments = new ArrayList<GoodsComment>();
		for (int i = 0; i < commentNum; i++) {
			JSONObject commentObject = jsonArray.getJSONObject(i);

			GoodsComment goodsComment = new GoodsComment();
			goodsComment.setAnonymous(commentObject.getString("anonymous"));
			goodsComment.setBuyer_id(commentObject.getString("buyer_id"));
			goodsComment.setBuyer_name(commentObject.getString("buyer_name"));
			goodsComment.setComment(commentObject.getString("comment"));
			goodsComment.setEvaluation(commentObject.getString("evaluation"));
			goodsComment.setEvaluation_time(commentObject.getString("evaluation_time"));
			goodsComment.setRec_id(commentObject.getString("rec_id"));
			mGoodsComments.add(goodsComment);
		}

		// With no comments the comment block is hidden and none of the rows are touched.
		if (commentNum == 0) {
			mCommentsLayout.setVisibility(View.GONE);

		} else if (commentNum == 1) {
			// One comment: the first row is shown and the second row hidden.
			mCommentsLayout.setVisibility(View.VISIBLE);
			mComments1TextView.setVisibility(View.VISIBLE);
			mCommentsBuyer1TextView.setVisibility(View.VISIBLE);
			mivPingState1.setVisibility(View.VISIBLE);
			mComments2TextView.setVisibility(View.GONE);
			mCommentsBuyer2TextView.setVisibility(View.GONE);
			mivPingState2.setVisibility(View.GONE);

			JSONObject commentObject = jsonArray.getJSONObject(0);
			String comment = commentObject.getString("comment");
			mComments1TextView.setText(comment);
			String buyerName = commentObject.getString("buyer_name");
			String pingfentime = commentObject.getString("evaluation_time");
			// evaluation_time holds epoch seconds; appending "000" turns it into the milliseconds
			// Date expects. A non-numeric value throws NumberFormatException.
			Date date = new Date(Long.parseLong(pingfentime + "000"));
			// The date is formatted as year-month-day in the device's default time zone.
			SimpleDateFormat todaymd = new SimpleDateFormat("yyyy-MM-dd");
			String pingfentime_real = todaymd.format(date);
			mCommentsBuyer1TextView.setText(buyerName + " " + pingfentime_real);
			mivPingState1.setImageResource(getdrawable(commentObject.getString("evaluation")));

		} else if (commentNum >= 2) {

			mCommentsLayout.setVisibility(View.VISIBLE);
			mComments1TextView.setVisibility(View.VISIBLE);
			mCommentsBuyer1TextView.setVisibility(View.VISIBLE);
			mComments2TextView.setVisibility(View.VISIBLE);
			mCommentsBuyer2TextView.setVisibility(View.VISIBLE);
			mivPingState1.setVisibility(View.VISIBLE);
			mivPingState2.setVisibility(View.VISIBLE);

			JSONObject commentObject = jsonArray.getJSONObject(0);
			String comment1 = commentObject.getString("comment");
			mComments1TextView.setText(comment1);
			String buyerName1 = commentObject.getString("buyer_name");
			String pingfentime1 = commentObject.getString("evaluation_time");
			Date date1 = new Date(Long.parseLong(pingfentime1 + "000"));
			SimpleDateFormat todaymd1 = new SimpleDateFormat("yyyy-MM-dd");
			String pingfentime_real1 = todaymd1.format(date1);
			mCommentsBuyer1TextView.setText(buyerName1 + " " + pingfentime_real1);
			mivPingState1.setImageResource(getdrawable(commentObject.getString("evaluation")));

			JSONObject commentObject2 = jsonArray.getJSONObject(1);
			String comment2 = commentObject2.getString("comment");
			mComments2TextView.setText(comment2);
			String buyerName2 = commentObject2.getString("buyer_name");
			String pingfentime2 = commentObject2.getString("evaluation_time");
			Date date2 = new Date(Long.parseLong(pingfentime2 + "000"));
			SimpleDateFormat todaymd2 = new SimpleDateFormat("yyyy-MM-dd");
			String pingfentime_real2 = todaymd2.format(date2);
			mCommentsBuyer2TextView.setText(buyerName2 + " " + pingfentime_real2);
			mivPingState2.setImageResource(getdrawable(commentObject2.getString("evaluation")));
		}
	}

	/**
	 * 发送添加购物车请求
	 */
	final void doAddCart() {
		// Sends the add-to-cart request after the same spec-list checks as buying. A null or empty
		// spec list stops with a message.
		if (mGoodsDetail.getSpecs() == null) {
			DisPlay("没有相应规格的商品了");
			return;
		}

		if (mGoodsDetail.getSpecs().size() == 0) {
			DisPlay("没有相应规格的商品了");
			return;
		}
		// A second spec name with no chosen spec id asks the user to pick a spec instead of
		// sending the request.
		if (!TextUtils.isEmpty(mGoodsDetail.getSpec_name_2()) && mSpecId.isEmpty()) {
			DisPlay("请选择对应规格");
			return;
		}
		// No waiting message is passed; success shows showCarScuess through its callback.
		doAsync(new AddToCartCallable(this), new AddToCartSuccessCallback(this), new AddToCartErrorCallback(this), false, null);
	}

	/**
	 * 添加收藏
	 */
	private void doCollectGoods() {

		// Collect request; its callback handles the response and the collect state.
		doAsync(new AddFavoriteRequest(this), new AddFavoriteCallback(this), new AddFavoriteErrorCallback(this), false, null);
	}

	/**
	 * 取消收藏
	 */
	private void doUnCollectGoods() {

		// Uncollect request, paired with its own callback and error callback.
		doAsync(new DropFavoriteRequest(this), new DropFavoriteCallback(this), new DropFavoriteErrorCallback(this), false, null);
	}

	private void doQa() {

		// Request started by tapping the code image.
		doAsync(new QaRequest(this), new QaCallback(this), new QaErrorCallback(this), false, null);
	}

	/**
	 * Converts dp to pixels with the screen density, rounding by adding 0.5 before the int cast:
	 * 10 dp at density 1.5 gives 15.5, so 15 px.
	 */
	public int dp2px(float dp) {
		return (int) (0.5F + dp * mContext.getResources().getDisplayMetrics().density);
	}

	/**
	 * 添加商品成功
	 */
	final void showCarScuess() {
		// Confirms the cart add; the positive button does nothing more and the negative button
		// opens the cart through OpenCartDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("添加购物车成功");
		builder.setPositiveButton("确定", new NoOpDialogListener(this)).setNegativeButton("去结算", new OpenCartDialogListener(this)).create().show();
	}

	/**
	 * 发送收货人列表请求
	 */
	final void doGetAddress() {
		// Requests the address list, which parseAddress then turns into an order or an add-address
		// prompt.
		doAsync(new AddressListRequest(this), new AddressListCallback(this), new AddressListErrorCallback(this), false, null);
	}

	/**
	 * 解析收货人列表
	 * 
	 * @throws JSONException
	 */
	protected void parseAddress(JSONObject rootJsonObject) throws JSONException {
		// A "data" value whose text is "{}" means no addresses and leads to the add-address
		// dialog. Any other value is read as an array, and the first entry with is_default "1" is
		// used.
		if (!rootJsonObject.get("data").toString().equals("{}")) {
			Address mAddress = new Address();
			JSONArray jsonArrayAdd = rootJsonObject.getJSONArray("data");

			// 没有默认地址时用第一个
			JSONObject addressObject = jsonArrayAdd.getJSONObject(0);

			for (int i = 0; i < jsonArrayAdd.length(); i++) {

				JSONObject itemJsonObject = jsonArrayAdd.getJSONObject(i);
				// The loop stops at the first default address; if none is marked default the first
				// entry chosen above stays.
				if (itemJsonObject.getString("is_default").equals("1")) {
					addressObject = itemJsonObject;
					break;
				}

			}

			mAddress.setAddrId(addressObject.getString("addr_id"));
			mAddress.setUserId(addressObject.getString("user_id"));
			mAddress.setConsignee(addressObject.getString("consignee"));
			mAddress.setRegionId(addressObject.getString("region_id"));
			mAddress.setRegion(addressObject.getString("region_name"));
			mAddress.setAddress(addressObject.getString("address"));
			mAddress.setMobile(addressObject.getString("phone_mob"));
			mAddress.setIsdefault(addressObject.getString("is_default"));

			// The order line copies the goods fields, the chosen spec id and the buy amount stored
			// on mGoodsDetail before the purchase.
			List<Goods> goodsList = new ArrayList<Goods>();
			Goods mGoods = new Goods();
			mGoods.setAmount(mGoodsDetail.getAmount());
			mGoods.setGoodsId(mGoodsDetail.getGoodsId());
			mGoods.setGoodsName(mGoodsDetail.getGoodsName());
			// Price comes from the chosen spec when one exists, else the goods price; the same
			// value drives the total below.
			String price = mSelSpec != null ? mSelSpec.getPrice() : mGoodsDetail.getPrice();
			mGoods.setPrice(price);
			mGoods.setSmallImageUrl(mGoodsDetail.getSmallImageUrl());
			mGoods.setStoreName(mGoodsDetail.getStoreName());
			mGoods.setSpecId(mSpecId);
			mGoods.setRecId(mGoodsDetail.getRecId());
			mGoods.setStoreId(mGoodsDetail.getStoreId());
			mGoods.setRegion_id(mGoodsDetail.getRegion_id());
			mGoods.setAe_deduction_integral(mGoodsDetail.getAe_deduction_integral());
			mGoods.setAe_goods_description(mGoodsDetail.getAe_goods_description());
			mGoods.setAe_deduction_price(mGoodsDetail.getAe_deduction_price());
			mGoods.setIs_ae_goods(mGoodsDetail.getIs_ae_goods());

			// mCurSizeData is filled when the popup shows the specs. A spec description is therefore
			// set only after that; otherwise the goods goes out without one.
			if (mSpecs.size() == 0 || mColorData.isEmpty() || mSizeData.isEmpty() || mCurSizeData.isEmpty()) {
			} else {
				// Only spec names that are not empty add a part; the first uses the color at
				// mColorId and the second the chosen spec's title, with no separator between them.
				StringBuffer stringBuffer = new StringBuffer();
				if (!TextUtils.isEmpty(mGoodsDetail.getSpec_name_1())) {
					stringBuffer.append(mGoodsDetail.getSpec_name_1() + ":" + mColorData.get(mColorId));
				}
				if (!TextUtils.isEmpty(mGoodsDetail.getSpec_name_2())) {
					stringBuffer.append(mGoodsDetail.getSpec_name_2() + ":" + mSelSpec.getTitle());
				}
				mGoods.setSpecDesc(stringBuffer.toString());
			}

			goodsList.add(mGoods);

			// Starts order filling with the address, a one-item goods list cast to Serializable,
			// and a formatted total.
			mIntent = new Intent(this, FillOrderActivity.class);
			mIntent.putExtra("address", mAddress);
			mIntent.putExtra("goods", (Serializable) goodsList);
			// The total is the amount times the line's price (the chosen spec's) parsed as float,
			// printed by Float.toString. For example, amount 2 and price "10.5" give "￥21.0". A price
			// that does not parse throws NumberFormatException.
			mIntent.putExtra("price", "￥" + (amount * Float.parseFloat(price)));
			startActivity(mIntent);

		} else {
			showAddressDialog();
		}

	}

	/**
	 * 没有收货人地址，提示添加
	 */
	private void showAddressDialog() {
		// Asks whether to add a shipping address now; the positive button goes to
		// AddAddressDialogListener and the negative one only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("新增地址");
		builder.setMessage("您还未添加收货地址，需要现在添加吗？");
		builder.setPositiveButton("添加", new AddAddressDialogListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();
	}
}
