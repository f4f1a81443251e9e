/*
 * Sends the points-mall login ("aeuser/index") with the launch activity's account, password,
 * ticket and signature in rdata, over the activity's session, and reduces the reply to one word
 * for PointLoginCallback. On success or not-logged-in it writes the reply's good_id back into
 * activity.signature, which the handler later sends on as goodsId.
 */
package com.bramezo.pwg.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.bramezo.pwg.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城登录请求
 */
class PointLoginTask implements Callable<String> {

    final PointLaunchActivity activity;

    PointLoginTask(PointLaunchActivity pointLaunchActivity) {
        activity = pointLaunchActivity;
    }

    public String call() throws JSONException {
        return requestLogin();
    }

    public String requestLogin() throws JSONException {
        // 发送请求并返回数据
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        //添加会话接口名称
        params.add(new BasicNameValuePair("method","aeuser/index"));
        //添加设备号
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        //添加当前时间戳
        long timestamp = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", timestamp + ""));
        //添加请求参数
        JSONObject json = new JSONObject();
        json.put("uname", activity.account);
        json.put("upwd", activity.password); //用户密码
        json.put("uintegral", activity.ticket);
        json.put("ae_goodsid", activity.signature); //商品ID

        params.add(new BasicNameValuePair("rdata", json.toString()));
        String response = ApiClient.postWithSession(params,activity.session);
        if(response != null) {
            JSONObject result = new JSONObject(response);
            String code = result.getString("code");

            if(code != null) {
                // Codes 200 and 301 both count as success; code "301", for example, yields "ok"
                // and replaces signature with data.good_id.
                if(code.equals("200") || code.equals("301")) {  //成功
                    // getJSONObject throws JSONException if "data" is absent, and that escapes
                    // call(); optString does not throw when good_id is missing.
                    activity.signature = result.getJSONObject("data").optString("good_id");
                    return "ok";
                }else if(code.equals("300")) {  //300未登录
                    activity.signature = result.getJSONObject("data").optString("good_id");
                    return "login";
                } else {  //其他错误
                    return "error";
                }
            }
        }
        // getString never returns null, so this is reached only when ApiClient returns null.
        return "error";
    }
}
