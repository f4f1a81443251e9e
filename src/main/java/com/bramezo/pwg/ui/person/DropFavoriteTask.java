/*
 * Builds and sends an unfavorite request for one goods or store item when call() runs. The request
 * is a list of name-value pairs: method, a fixed uuid, the send time and a JSON rdata body.
 * ApiClient.request sends them with the activity's manager, and the raw reply string is returned.
 */
package com.bramezo.pwg.ui.person;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class DropFavoriteTask implements Callable<Object> {
	
	private final CollectionsActivity activity;
	private final String type;
	private final String itemId;
	
	DropFavoriteTask(CollectionsActivity activity,String type,String itemId){
		this.activity = activity;
		this.type = type;
		this.itemId = itemId;
	}

	@Override
	public Object call() throws Exception {
		return requestDropFavorite();
	}
	
	public String requestDropFavorite() throws Exception {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("method","my_favorite/drop"));
        pairs.add(new BasicNameValuePair("uuid","AECDESD-AN-PHONE"));
        long rtime = System.currentTimeMillis();
        // rtime is the current epoch time in milliseconds, written out as a decimal string.
        pairs.add(new BasicNameValuePair("rtime", rtime+""));
        JSONObject 	data = new JSONObject();
        data.put("type",type);
        data.put("item_id", itemId);
        // rdata is the JSON text, for example type "goods" and item_id "42", sent as one string
        // value.
        pairs.add(new BasicNameValuePair("rdata",data.toString()));
        return ApiClient.request(pairs,activity.manager);
	}

}
