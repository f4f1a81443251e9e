package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory. WeChat is never installed here, so ShareActivity stops
 * at its "not installed" toast and nothing is sent.
 */
public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXAPI();
	}

	private static class WXAPI implements IWXAPI {

		@Override
		public boolean registerApp(String appId) {
			return false;
		}

		@Override
		public boolean isWXAppInstalled() {
			return false;
		}

		/** Nothing to send to. */
		@Override
		public boolean sendReq(SendMessageToWX.Req request) {
			return false;
		}
	}
}
