/*
 * Handles the reply to a delete-address request for the row at a given list position. A code of
 * 200 confirms the delete, removes that row from activity.addresses and refreshes the adapter; any
 * other code shows the server message and calls jumpToLogin.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteAddressCallback implements Callback {	
	final AddressActivity activity;
	final int position;
	DeleteAddressCallback(AddressActivity activity,final int position){
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onCallback(Object result) {
		handleDeleteResult((String) result);
	}
	public void handleDeleteResult(String result) {
		if (result != null) {
			Log.i(AddressActivity.TAG, result);
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.getString("code");
				if (code != null && code.equals("200")) {
					activity.DisPlay("删除地址成功！");
					// position was captured when the request was made, so it must still index the
					// same entry when the reply arrives; the selection is reset before
					// notifyDataSetChanged redraws the list.
					activity.addresses.remove(position);
					activity.adapter.initSelection();
					activity.adapter.notifyDataSetChanged();					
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
