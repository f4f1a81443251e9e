/*
 * Shows one order record, named by the order_id extra that PointRecordsActivity puts on its
 * intent, by fetching it from the server and filling text and image views. onCreate binds the
 * views, reads order_id and only then calls getRecordDetail, because the request's Callable reads
 * that field when it builds rdata. The success callback takes the delivery number, add time and
 * status name from data, and the title, image and cost from its nested goods_info object.
 */
package com.bramezo.pwg.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Address;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PointRecordsDetailsActivity extends BaseActivity implements View.OnClickListener {

    AppCookieStore myCookieStore;

    Address mAddress;
    String order_id;
    TextView tvTitle;
    TextView tvCost;
    TextView tvOrderState;
    TextView tvId;
    TextView tvState;
    TextView tvTimer;
    ImageView ivImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointrecordsdetails);
        myCookieStore = ((BaseApplication) getApplicationContext()).getCookieStore();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCost = (TextView) findViewById(R.id.tv_cost);
        tvState = (TextView) findViewById(R.id.tv_0);
        tvTimer = (TextView) findViewById(R.id.tv_1);
        tvOrderState = (TextView) findViewById(R.id.tv_2);
        tvId = (TextView) findViewById(R.id.tv_address);
        ivImg = (ImageView) findViewById(R.id.iv_eximg);
        findViewById();
        initView();
        // Must be set before getRecordDetail below runs; if the intent has no such extra, it stays
        // null.
        order_id = getIntent().getStringExtra("order_id");
        findViewById(R.id.zj_bar_back).setOnClickListener(this);
        findViewById(R.id.tv_order).setOnClickListener(this);
        getRecordDetail();


    }

    /**
     * Sends method integral/order with rdata holding the order id, e.g. {"id":"A1"} for an
     * order_id of "A1". With a null order_id, org.json's put removes the key, so rdata is just {}.
     * Failures reach the empty exception callback, and the views keep their layout values.
     */
    public void getRecordDetail() {
        this.<String>doAsync(
                new java.util.concurrent.Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        List<NameValuePair> params = new ArrayList<NameValuePair>();
                        params.add(new BasicNameValuePair("method", "integral/order"));
                        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
                        long time = System.currentTimeMillis();
                        params.add(new BasicNameValuePair("rtime", "" + time));

                        JSONObject all = new JSONObject();
                        all.put("id", order_id);
                        params.add(new BasicNameValuePair("rdata", all.toString()));
                        String result = ApiClient.request(params, myCookieStore);
                        return result;
                    }
                },
                new Callback<String>() {
                    @Override
                    public void onCallback(String myresult) {
                        if (myresult != null) {
                            try {
                                JSONObject jo = new JSONObject(myresult);
                                String status = jo.getString("code");
                                // Every value is read before any view is touched, so a missing key
                                // throws JSONException into the catch below and leaves all views
                                // as they were.
                                if (status != null && status.equals("200")) {
                                    JSONObject dataObj = jo.getJSONObject("data");
                                    String deliver_num = dataObj.get("deliver_num").toString();
                                    String add_time = dataObj.get("add_time").toString();
                                    String status_name = dataObj.get("status_name").toString();
                                    JSONObject goods_info = dataObj.getJSONObject("goods_info");
                                    String title = goods_info.get("title").toString();
                                    String image = goods_info.get("image").toString();
                                    String cost = goods_info.get("cost").toString();
                                    tvCost.setText(cost);
                                    // deliver_num goes into the view with id tv_address,
                                    // status_name into tv_0, and add_time, turned into display
                                    // text by AppInfo.formatTimestamp, into tv_1.
                                    tvId.setText(deliver_num);
                                    tvState.setText(status_name);
                                    tvTimer.setText(AppInfo.formatTimestamp(add_time));
                                    tvTitle.setText(title);

                                    // The image value from goods_info is given to the image loader
                                    // as the source for ivImg.
                                    ImageLoader.getInstance().displayImage(image, ivImg);

                                } else {
                                    // On any code other than "200", the server's message is shown
                                    // and the code is passed to jumpToLogin.
                                    String message = jo.getString("message");
                                    DisPlay(message);
                                    jumpToLogin(status);
                                }
                            } catch (JSONException e) {
                                // Reached when the body is not JSON or lacks one of the keys read
                                // above.
                                showMessage("获取商品列表:" + getString(R.string.request_json_err_msg));
                                e.printStackTrace();
                            }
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
            // The back bar and the tv_order view both just close this screen.
            case R.id.tv_order:
                finish();
                break;
            default:
                break;
        }
    }

}
