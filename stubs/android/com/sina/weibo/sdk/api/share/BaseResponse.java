package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's BaseResponse.
 */
public class BaseResponse {
	/** One of WBConstants.ErrorCode. */
	public int errCode;
}
