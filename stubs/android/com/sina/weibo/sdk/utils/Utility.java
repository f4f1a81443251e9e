package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK's Utility.
 */
public class Utility {

	/** A new unique id for a share object. */
	public static String generateGUID() {
		return UUID.randomUUID().toString();
	}
}
