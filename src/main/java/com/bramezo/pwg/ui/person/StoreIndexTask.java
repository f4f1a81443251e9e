/*
 * Fetches one store's data by id when call() runs. The name-value pairs carry the store/index
 * method, a fixed uuid, the send time in milliseconds and a JSON rdata holding id. The raw reply
 * string is returned, and exceptions propagate out of call().
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class StoreIndexTask implements Callable<Object> {

	private final CollectionsActivity activity;
	private final String storeId;
	
	
	StoreIndexTask(CollectionsActivity activity,String storeId){
		this.activity = activity;
		this.storeId = storeId;
	}
	
	@Override
	public Object call() throws Exception {
		return requestStoreIndex();
	}
	
	public String requestStoreIndex() throws Exception {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("method", "store/index"));
		pairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long rtime = System.currentTimeMillis();
		pairs.add(new BasicNameValuePair("rtime", rtime+""));
		JSONObject data = new JSONObject();
		data.put("id", storeId);
		pairs.add(new BasicNameValuePair("rdata", data.toString()));
		// This request uses the ApiClient.request overload that takes only the pairs, without the
		// activity's manager.
		return ApiClient.request(pairs);
	}

}
