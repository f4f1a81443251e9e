/*
 * Handles the server reply to an add-address request for AddressAddActivity. A code of 200 shows a
 * confirmation, then either passes the new address id to setAddressDefault or closes the screen,
 * as chosen by setDefault. Any other code shows the server message and passes the code to
 * jumpToLogin.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class AddAddressCallback implements Callback {
	final AddressAddActivity activity;
	final boolean setDefault;
	
	AddAddressCallback(AddressAddActivity activity,boolean setDefault){
		this.activity = activity;
		this.setDefault = setDefault;
	}
	
	@Override
	public void onCallback(Object result) {
		handleAddResult((String)result);
	}
	
	public void handleAddResult(String result) {
		if (result != null) {
			Log.i(AddressAddActivity.TAG, result);
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.getString("code");
				if (code != null && code.equals("200")) {
					// 处理正确的情况
					activity.DisPlay("地址保存成功");
					if(setDefault){
						JSONObject data =obj.getJSONObject("data");
						// addr_id is read with get().toString(), so the id comes out as text
						// whether the server sends a number or a string.
						String addrId = data.get("addr_id").toString();
						activity.setAddressDefault(addrId);
					}else {
						activity.finish();
					}
				} else {
					String msg = obj.getString("message");
					activity.DisPlay(msg);
					activity.jumpToLogin(code);					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
