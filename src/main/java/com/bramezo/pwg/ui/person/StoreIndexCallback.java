/*
 * Handles the reply to a store lookup from CollectionsActivity. A "200" code passes the whole JSON
 * object to openStore, and any other code shows the server message. A null reply does nothing, and
 * JSON errors are only printed.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class StoreIndexCallback implements Callback {

	private final CollectionsActivity activity;
	
	StoreIndexCallback(CollectionsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallback(Object arg) {
		handleStoreIndexResponse((String)arg);
	}
	
	public void handleStoreIndexResponse(String resp) {
		if (resp != null) {
			Log.i(CollectionsActivity.TAG, resp);
			try {
				JSONObject jsonRep = new JSONObject(resp);
				String code = jsonRep.getString("code");
				if (code != null && code.equals("200")) {
					activity.openStore(jsonRep);
				}else {
					// Unlike the favorites handlers, a failure code here only shows the message
					// and does not call jumpToLogin.
					String message = jsonRep.getString("message");
					activity.DisPlay(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
