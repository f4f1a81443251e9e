/*
 * Three constants naming which purchase state to display.
 */
package com.bramezo.pwg.ui.mall;

// 用于标识需要显示的购买状态
enum ShowBuyState {
	showBuyNowState, showCheckIn, showAll
}
