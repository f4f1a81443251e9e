/*
 * Validates the add-address form and then saves the address without the default flag.
 */
package com.bramezo.pwg.ui.person;

import android.view.View;

import com.bramezo.pwg.util.PhoneUtils;

class SaveAddressClickListener implements View.OnClickListener {

	final AddressAddActivity activity;
	SaveAddressClickListener(AddressAddActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Checks run in this order: consignee, phone empty, phone format, region, detail. The
		// first failure shows its message and returns, and only a fully valid form reaches
		// saveAddress. isEmpty does not trim, so a field holding only spaces passes.
		if (activity.consigneeInput.getText().toString().isEmpty()) {
			activity.DisPlay("收货人不能为空！");
			return;
		} else {
			String phone = activity.mobileInput.getText().toString();
			if (phone.isEmpty()) {
				activity.DisPlay("联系方式不能为空！");
				return;
			}
			if(!PhoneUtils.isValidPhone(phone)){
				activity.DisPlay("您输入的手机号不合法");
				return;				
			} else if (activity.regionText.getText().toString().isEmpty()) {
				activity.DisPlay("所在地区不能为空！");
				return;
			} else if (activity.detailInput.getText().toString().isEmpty()) {
				activity.DisPlay("详细地址不能为空！");
				return;
			}
		}
		activity.saveAddress(false);
	}
	
}
