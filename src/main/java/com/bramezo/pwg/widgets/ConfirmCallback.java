package com.bramezo.pwg.widgets;

/**
 * The answer given in GoodsNotUsePopup: true when the user agreed to drop the goods.
 */
public interface ConfirmCallback {
	void click(boolean confirm);
}
