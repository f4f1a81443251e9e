package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Ping++ payment screen. The app reaches it through the manifest's activity-alias
 * .wxapi.WXPayEntryActivity, with the charge in the extra
 * "com.pingplusplus.android.PaymentActivity.CHARGE" and request code 1.
 *
 * No payment channel exists here, so it always answers unpaid: RESULT_OK with pay_result "fail" and
 * error_msg "invalid_charge_no_credential" (util.TextUtil.translateErrorCode shows it as
 * "不支持该渠道"), as FillOrderActivity, OrderListActivity and OrderDetailActivity read it.
 */
public class PaymentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("pay_result", "fail");
		result.putExtra("error_msg", "invalid_charge_no_credential");
		result.putExtra("extra_msg", "no payment channel");
		setResult(RESULT_OK, result);
		finish();
	}
}
