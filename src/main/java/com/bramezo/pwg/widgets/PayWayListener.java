package com.bramezo.pwg.widgets;

/**
 * The payment channel picked in PayWayPopup: "wx", "alipay" or "upmp".
 */
public interface PayWayListener {
	void payWay(String channel);
}
