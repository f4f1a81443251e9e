/*
 * Builds and sends the address edit request for an AddressEditActivity and returns the raw reply
 * of ApiClient.requestWithCookies. The text fields come from the constructor and are URL-decoded.
 * addr_id, region_id and province_id are read from the activity when call() runs, so they reflect
 * its state at that moment, not at construction.
 */
package com.bramezo.pwg.ui.person;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class EditAddressTask implements Callable<Object> {
	final AddressEditActivity activity;
	final String consignee;
	final String address;
	final String phone,regionName;

	/**
	 * Argument names differ from the fields: name becomes consignee, details becomes address and
	 * mobile becomes phone.
	 */
	EditAddressTask(AddressEditActivity addressEditActivity, String name,
			String regionName, String details, String mobile) {
		this.activity = addressEditActivity;
		this.consignee = name;
		this.regionName = regionName;
		this.address = details;
		this.phone = mobile;
	}
	
	@Override
	public Object call() throws Exception {
		return buildEditRequest();
	}

	public String buildEditRequest() throws Exception {
		List<NameValuePair> apiParams = new ArrayList<NameValuePair>();
		apiParams.add(new BasicNameValuePair("method", "my_address/edit"));
		apiParams.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
		long unixTime = System.currentTimeMillis();
		apiParams.add(new BasicNameValuePair("rtime", "" + unixTime));
		JSONObject send = new JSONObject();
		send.put("addr_id", activity.address.getAddrId());
		// URLDecoder turns "+" into a space and "%xx" into UTF-8 bytes, e.g. "a%20b+c" becomes "a
		// b c". A null field throws NullPointerException and a bad "%" sequence throws
		// IllegalArgumentException.
		send.put("consignee",URLDecoder.decode(consignee,"UTF-8") );
		send.put("region_id", activity.strRegionId);
		send.put("province_id", activity.provinceId);
		send.put("region_name", URLDecoder.decode(regionName,"UTF-8"));
		send.put("address", URLDecoder.decode(address,"UTF-8"));
		send.put("phone_mob", URLDecoder.decode(phone,"UTF-8"));
		apiParams.add(new BasicNameValuePair("rdata",send.toString()));
		return ApiClient.requestWithCookies(apiParams,activity.appState);
	}
}
