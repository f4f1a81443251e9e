/*
 * Applies the server's reply to a favorites-list request on CollectionsActivity. A code of "200"
 * hands the whole JSON object to parseCollections. Any other code shows the server message and
 * calls jumpToLogin. A null reply is ignored, and JSON errors are only printed.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteListCallback implements Callback {

	private final CollectionsActivity activity;
	private final String type;
	
	FavoriteListCallback(CollectionsActivity activity,String type){
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onCallback(Object arg) {
		handleFavoriteListResponse((String)arg);
	}
	
	public void handleFavoriteListResponse(String resp) {
		if (resp != null) {
			Log.i(CollectionsActivity.TAG, resp);
			try {
				JSONObject jsonRep = new JSONObject(resp);
				String code = jsonRep.getString("code");
				if (code != null && code.equals("200")) {
					// The type given at construction tells parseCollections which list this reply
					// fills.
					activity.parseCollections(jsonRep,type);
				} else {
					String message = jsonRep.getString("message");
					activity.DisPlay(message);
					activity.jumpToLogin(code);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
