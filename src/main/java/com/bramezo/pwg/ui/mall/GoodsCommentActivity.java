/*
 * Lists the buyer comments for one goods item, 20 per request, in a pull-to-refresh list. The page
 * and count fields are shared by the refresh listener, the request and the parser. Pulling down
 * resets page to 1 and replaces the list; pulling up increments page and appends. When a request
 * fails or returns an empty later page, page is decremented so the same page is asked for again.
 * The adapter wraps the comments list itself, so parsing edits that list and then notifies the
 * adapter.
 */
package com.bramezo.pwg.ui.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.CommentAdapter;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.GoodsComment;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCommentActivity extends BaseActivity {
    protected static final String TAG = GoodsCommentActivity.class
            .getSimpleName();

    private ImageButton mBackBtn;
    private CommentAdapter mCommentListViewAdapter;
    private BaseApplication mBaseApp;

    private AppCookieStore myCookieStore;

    String mGoodsId;

    PullToRefreshListView mCommentListView;

    /**
     * 1-based page number. It is changed by the refresh listener before each request and stepped
     * back after a failure or an empty page.
     */
    int page = 1;
    int count = 20;

    /**
     * The same list object is handed to CommentAdapter in initView, so it must be created before
     * initView and is cleared and refilled in place, never replaced.
     */
    ArrayList<GoodsComment> comments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        mBaseApp = (BaseApplication) getApplicationContext();
        myCookieStore = mBaseApp.getCookieStore();
        // The goods id comes from the "mGoodsId" extra; it is sent as "id" in every page request.
        mGoodsId = getIntent().getStringExtra("mGoodsId");
        comments = new ArrayList<GoodsComment>();
        // Must run before initView, which uses mCommentListView and mBackBtn assigned here.
        findViewById();
        initView();

        doGetGoodsComments();
    }

    /**
     * 获取商品评论
     */
    final void doGetGoodsComments() {
        doAsync(new Callable<String>() {

            @Override
            public String call() throws Exception {
                List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                params.add(new BasicNameValuePair("method",
                        "goods/comments"));
                params.add(new BasicNameValuePair("uuid",
                        "AECDESD-AN-PHONE"));
                long tempTime = System.currentTimeMillis();
                params.add(new BasicNameValuePair("rtime", tempTime + ""));
                JSONObject data = new JSONObject();
                data.put("id", mGoodsId);
                data.put("page", page);
                data.put("count", count);
                params.add(new BasicNameValuePair("rdata", data.toString()));
                // Unlike the other requests, this one is sent without the cookie store.
                String jsonStr = ApiClient.request(params);
                return jsonStr;
            }
        }, new Callback<String>() {

            @Override
            public void onCallback(String bean) {
                // Ends the pull-to-refresh animation first, whatever the outcome of the request.
                disFreshDialog();
                if (bean != null) {
                    Log.i(TAG, bean);
                    try {
                        JSONObject respObj = new JSONObject(bean);
                        String code = respObj.getString("code");
                        if (code != null && code.equals("200")) {
                            parseAndShowGoodsComments(respObj);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A failed pull-up steps the page back, so the next one asks for it again.
                if (page > 1) {
                    // For example, a pull-up from page 2 sets page to 3; if that request fails,
                    // page returns to 2 and the next pull-up asks for 3 again.
                    page--;
                }
            }
        }, new Callback<Exception>() {

            @Override
            public void onCallback(Exception e) {

            }
        }, true, getResources().getString(R.string.alert_data_loading));
    }

    /**
     * 解析并展示商品评论
     */
    @SuppressLint("SimpleDateFormat")
    protected void parseAndShowGoodsComments(JSONObject respObj)
            throws JSONException {
        JSONArray dataArray = respObj.getJSONObject("data")
                .getJSONArray("goods_comments");
        int pageSize = dataArray.length();
        // Page 1 means a pull-down or the first load, so the old rows are dropped before the new
        // ones are added.
        if (page == 1) {
            comments.clear();
        }
        // A later page with no rows steps back by one. For example, an empty page 4 leaves page at
        // 3, so the next pull-up requests 4 again.
        if (page > 1 && pageSize == 0) {
            page--;
        }
        for (int i = 0; i < pageSize; i++) {
            JSONObject entry = dataArray.getJSONObject(i);
            GoodsComment comment = new GoodsComment();
            comment.setAnonymous(entry.getString("anonymous"));
            comment.setBuyer_id(entry.getString("buyer_id"));
            comment.setBuyer_name(entry.getString("buyer_name"));
            comment.setComment(entry.getString("comment"));
            comment.setEvaluation(entry.getString("evaluation"));
            comment.setEvaluation_time(entry.getString("evaluation_time"));
            comment.setRec_id(entry.getString("rec_id"));
            comments.add(comment);
        }
        // Only the adapter is notified; the list it shows is the same comments object edited
        // above.
        mCommentListViewAdapter.notifyDataSetChanged();
    }

    // disfresh dialog
    public void disFreshDialog() {
        // Posts the refresh completion through the activity's mHandler with a 20 ms delay instead
        // of calling it inside the callback.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                mCommentListView.onRefreshComplete();
            }
        }, 20);

    }

    @Override
    protected void findViewById() {
        mBackBtn = (ImageButton) findViewById(R.id.btn_back_comment);
        mCommentListView = (PullToRefreshListView) findViewById(R.id.lv_goodscomment);
        mCommentListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // 下拉刷新
                page = 1;
                doGetGoodsComments();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // 上拉加载

                page++;
                doGetGoodsComments();
            }
        });
    }

    @Override
    protected void initView() {
        // Builds the adapter over the shared comments list, so later clear/add calls change what
        // it displays.
        mCommentListViewAdapter = new CommentAdapter(this, comments);
        mCommentListView.setAdapter(mCommentListViewAdapter);
        mBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
