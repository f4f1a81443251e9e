/*
 * Requests the address list with method my_address/index. Unlike the favorite calls, it carries no
 * goods id, sends an empty JSON array as rdata and declares no checked exception. It returns
 * ApiClient's raw string.
 */
package com.bramezo.pwg.ui.mall;

import com.bramezo.pwg.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AddressListRequest implements Callable<String>{

	final GoodsDetailActivity activity;
	
	AddressListRequest(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public String call() {

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("method", "my_address/index"));
		list.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long systemTime = System.currentTimeMillis();
		// The same millisecond timestamp form as the other requests, e.g. "1700000000000".
		list.add(new BasicNameValuePair("rtime", systemTime + ""));
		list.add(new BasicNameValuePair("rdata", "[]"));
		String str = ApiClient.request(list, activity.myCookieStore);
		return str;
	}

}
