/*
 * Background job that sends a new shipping address to the server and returns the raw reply string.
 * The four form strings are supplied at construction. call() builds a my_address/add request with
 * the method name, a fixed uuid and a timestamp, packs the address fields as JSON in rdata, and
 * posts it with the activity's appState.
 */
package com.bramezo.pwg.ui.person;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class AddAddressTask implements Callable<Object> {
	
	final AddressAddActivity activity;
	final String consignee;
	final String regionName;
	final String detailAddress;
	final String phone;
		
		AddAddressTask(AddressAddActivity activity,
				 final String consignee   ,
				 final String regionName ,
				 final String detailAddress,
				 final String phone){
		 this.activity = activity;
		 this.consignee = consignee;
		 this.regionName = regionName;
		 this.detailAddress = detailAddress;
		 this.phone = phone;
	}
	
	@Override
	public Object call() throws Exception {
		return buildAddRequest();
	}
	
	public String buildAddRequest() throws JSONException, UnsupportedEncodingException {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("method", "my_address/add"));
		nameValuePairs.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		// rtime is the current time in milliseconds since the epoch, sent as a decimal string.
		long t = (new Date()).getTime();
		nameValuePairs.add(new BasicNameValuePair("rtime", "" + t));
		JSONObject obj = new JSONObject();
		// Each text field is URL-decoded as UTF-8 before it goes into the JSON: a '+' becomes a
		// space and %XX sequences become characters, while a '%' not followed by two hex digits
		// makes decode throw IllegalArgumentException out of call().
		obj.put("consignee", URLDecoder.decode(consignee,"UTF-8") );
		// regionId and provinceId are read from the activity when call() runs. The four strings
		// are fixed when the task is constructed.
		obj.put("region_id", activity.regionId);
		obj.put("province_id", activity.provinceId);
		obj.put("region_name", URLDecoder.decode(regionName,"UTF-8"));
		obj.put("address", URLDecoder.decode(detailAddress,"UTF-8"));
		obj.put("phone_mob", URLDecoder.decode(phone,"UTF-8"));
		// [consignee,region_id,province_id,region_name,address,phone_mob]
		nameValuePairs.add(new BasicNameValuePair("rdata", obj.toString()));

		return ApiClient.post(nameValuePairs,activity.appState);
	}
}
