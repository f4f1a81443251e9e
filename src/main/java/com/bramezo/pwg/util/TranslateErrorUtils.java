package com.bramezo.pwg.util;

public class TranslateErrorUtils {

	/** The user-facing text of a Ping++ error code (see TextUtil); null stays null. */
	public static String translateErrorCode(String errorCode) {
		return errorCode == null ? null : TextUtil.translateErrorCode(errorCode);
	}
}
