package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Stand-in for the Weibo SDK's WebpageObject.
 */
public class WebpageObject {
	public String identify;
	public String title;
	public String description;
	public String actionUrl;
	public String defaultText;

	/** The stand-in sends nothing, so it keeps no thumbnail. */
	public void setThumbImage(Bitmap bitmap) {
	}
}
