/*
 * Lists order records fetched from the server page by page in a pull-to-refresh list, and opens a
 * detail screen for a tapped record. onCreate wires the list, an adapter over the shared records
 * list, the tap and refresh listeners, and then loads page 1. getGoodList passes doAsync a
 * Callable that builds and sends the request, plus a success callback that hands the data array to
 * parseData, which clears or appends to records before the adapter is notified. The page field is
 * shared state: the refresh listeners set or advance it, the request reads it, and parseData and
 * the callback step it back when a page brings nothing.
 */
package com.bramezo.pwg.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.RecordAdapter;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.ARecord;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointRecordsActivity extends BaseActivity implements View.OnClickListener {

    PullToRefreshListView lvContent;
    AppCookieStore myCookieStore;

    RecordAdapter adapter;
    ArrayList<ARecord> records;
    /**
     * Next page to request, starting at 1; count is the page size, 15 records per request.
     */
    int page = 1;
    int count = 15;

    /**
     * Used only to post the delayed onRefreshComplete call; a Handler runs posted Runnables
     * directly, so this callback returning false has no effect on them.
     */
    Handler mhHandler = new Handler(new Handler.Callback() {
        //这里可以进行回调的内容
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointrecord);
        myCookieStore = ((BaseApplication) getApplicationContext()).getCookieStore();
        lvContent = (PullToRefreshListView) findViewById(R.id.mall_pointrecord_listview);

        records = new ArrayList<ARecord>();
        adapter = new RecordAdapter(this, records, mHandler);
        lvContent.setAdapter(adapter);
        lvContent.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
                        Intent mIntent = new Intent(PointRecordsActivity.this, PointRecordsDetailsActivity.class);
                        // Item positions here run one ahead of the records, so position 1 maps to
                        // records.get(0).
                        mIntent.putExtra("order_id", records.get(position - 1).getOrder_id());
                        startActivity(mIntent);
                    }
                }
        );
        lvContent.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2() {
                    @Override
                    public void onPullDownToRefresh(
                            final PullToRefreshBase refreshView) {
                        // Starting over from page 1 makes parseData replace the records instead of
                        // appending to them.
                        page = 1 ;
                        getGoodList();

                    }

                    @Override
                    public void onPullUpToRefresh(
                            final PullToRefreshBase refreshView) {
                        // Asks for the next page; if it comes back empty or fails, page is stepped
                        // back so it stays on the last page that loaded.
                        page++;
                        getGoodList();
                    }
                }
        );

        findViewById();
        initView();
        findViewById(R.id.zj_bar_back).setOnClickListener(this);
        page = 1;
        getGoodList();
    }


    /**
     * Builds the request from a method name, a fixed uuid, rtime set to the current time in
     * milliseconds, and rdata holding page and count as JSON, for example {"page":2,"count":15}.
     * page is read when the Callable runs, not when getGoodList is called.
     */
    final void getGoodList(){
        this.<String>doAsync(
                new java.util.concurrent.Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        List<NameValuePair> params = new ArrayList<NameValuePair>();
                        params.add(new BasicNameValuePair("method", "integral/orderlist"));
                        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
                        long time = System.currentTimeMillis();
                        params.add(new BasicNameValuePair("rtime", "" + time));

                        JSONObject all = new JSONObject();
                        all.put("page", page);
                        all.put("count", count);

                        params.add(new BasicNameValuePair("rdata", all.toString()));
                        String result = ApiClient.request(params, myCookieStore);
                        return result;
                    }
                },
                new Callback<String>() {
                    @Override
                    public void onCallback(String result) {
                        // Ends the list's refreshing state 20 ms later on every success callback,
                        // whatever the result holds.
                        mhHandler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        lvContent.onRefreshComplete();
                                    }
                                },
                                20
                        );
                        // A null result skips parsing and falls through to the page step-back
                        // below.
                        if (result != null) {
                            try {
                                JSONObject jo = new JSONObject(result);
                                String status = jo.getString("code");
                                // Only code "200" counts as success; any other code shows the
                                // server's message, passes the code to jumpToLogin, then falls
                                // through to the page step-back.
                                if (status != null && status.equals("200")) {
                                    try {
                                        // If parsing fails part way, records may already be cleared or
                                        // partly filled. The exception is only printed, and the
                                        // list is still told of the change.
                                        parseData(jo.getJSONArray("data"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    adapter.notifyDataSetChanged();
                                    // Returning here skips the step-back below; an empty later
                                    // page has already been stepped back inside parseData.
                                    return;
                                } else {
                                    String message = jo.getString("message");
                                    DisPlay(message);
                                    jumpToLogin(status);
                                }
                            } catch (JSONException e) {
                                // Reached when the body is not JSON, lacks code, or lacks message
                                // on the failure branch.
                                showMessage("获取商品列表:" + getString(R.string.request_json_err_msg));
                                e.printStackTrace();
                            }
                        }
                        // A failed pull-up steps the page back, so the next one asks for it again.
                        if (page > 1) {
                            page--;
                        }
                    }
                },
                new Callback<Exception>() {
                    @Override
                    public void onCallback(Exception e) {

                    }
                },
                true,
                "正在加载中，请稍候..."
        );
    }

    /**
     * Page 1 replaces the whole list, a later page is appended, and an empty later page undoes the
     * pull-up's increment, e.g. page 3 with no items sets page back to 2. Each item must hold all
     * ten keys read below; a missing key throws JSONException at that item, and the earlier items
     * of the page stay added. The server keys cost, status and image fill the money, state and img
     * fields.
     */
    public void parseData(JSONArray ja) throws JSONException {
        if (page == 1) {
            records.clear();
        } else {
            if (ja.length() == 0)
                page--;
        }

        for (int i = 0; i < ja.length(); i++) {
            JSONObject recordObj = ja.getJSONObject(i);
            ARecord a = new ARecord();

            a.setOrder_id(recordObj.get("order_id").toString());
            a.setGoods_id(recordObj.get("goods_id").toString());
            a.setAddress_id(recordObj.get("address_id").toString());
            a.setMoney(recordObj.get("cost").toString());
            a.setGoods_info(recordObj.get("goods_info").toString());
            a.setState(recordObj.get("status").toString());
            a.setAdd_time(recordObj.get("add_time").toString());
            a.setTitle(recordObj.get("title").toString());
            a.setImg(recordObj.get("image").toString());
            a.setStatusName(recordObj.get("status_name").toString());
            records.add(a);
        }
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
            case R.id.zj_bar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
