/*
 * Wraps Android's empty-text check, which treats null and zero length alike, and maps three fixed
 * error codes to messages, returning any other code unchanged.
 */
package com.bramezo.pwg.util;

import android.text.TextUtils;

public class TextUtil {
	
	public static boolean isEmpty(CharSequence str)
	{
		return TextUtils.isEmpty(str);
	}
	
	public static String translateErrorCode(String errorCode) {
		if (errorCode.equals("wx_app_not_installed")) {
			errorCode = "尚未安装微信客户端";
		} else if (errorCode.equals("user_cancelled")) {
			errorCode = "用户取消支付";
		} else if (errorCode.equals("invalid_charge_no_credential")) {
			errorCode = "不支持该渠道";
		}
		return errorCode;
	}

}
