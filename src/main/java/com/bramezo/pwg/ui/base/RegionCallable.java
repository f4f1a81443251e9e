/*
 * Background task for getLocalData. call builds the "region/full" request parameters and returns
 * ApiClient.request's string, which reaches RegionCallback as the success result.
 */
package com.bramezo.pwg.ui.base;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;

class RegionCallable implements Callable {
	final BaseActivity activity;

	RegionCallable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() {
		return buildRegionRequest();
	}

	// 获取地区数据
	public String buildRegionRequest() {
		List params = new ArrayList();
		// <-----------------------公共参数-----------------------------
		params.add(new BasicNameValuePair("method", "region/full"));// 方法
		params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));// 设备UUID
		long currentTime = System.currentTimeMillis();
		// The request time is the current epoch milliseconds written as a decimal string, and it
		// is built again on every call.
		params.add(new BasicNameValuePair("rtime", currentTime + ""));// 请求时间
		params.add(new BasicNameValuePair("rdata", "[]"));// 参数

		return ApiClient.request(params);
	}
}
