package com.bramezo.pwg.net;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** Form fields of an HttpPoster.post request, sent URL-encoded in the order they were put. */
public class RequestParams {
	private final List<NameValuePair> params = new ArrayList<NameValuePair>();

	public void put(String key, String value) {
		params.add(new BasicNameValuePair(key, value));
	}

	List<NameValuePair> getParams() {
		return params;
	}
}
