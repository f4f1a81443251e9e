/*
 * Applies the server's JSON reply to an unfavorite request made from CollectionsActivity. A code
 * of "200" shows a success toast, clears the saved favorite flag and removes the captured row from
 * the goods or store list. Any other code shows the server message and passes the code to
 * jumpToLogin. A null reply does nothing, and malformed JSON or a missing field is only printed.
 */
package com.bramezo.pwg.ui.person;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class DropFavoriteCallback implements Callback {
	
	private final CollectionsActivity activity;
	private final String itemId;
	private final String type;
	private final int position;
	
	DropFavoriteCallback(CollectionsActivity activity,String type,String itemId,int position){
		this.activity = activity;
		this.type = type;
		this.itemId = itemId;
		this.position = position;
	}
	
	@Override
	public void onCallback(Object arg) {
		handleDropFavoriteResponse((String)arg);
	}
	
	public void handleDropFavoriteResponse(String resp) {
		if (resp != null) {
			Log.i(CollectionsActivity.TAG, resp);
			try {
				JSONObject jsonRep = new JSONObject(resp);
				String code = jsonRep.getString("code");
				if (code != null && code.equals("200")) {
					activity.DisPlay("取消收藏成功");
					if("goods".equals(type)){
						// The flag key is a prefix plus the item id, so itemId "42" writes false
						// under "collect_goods_42".
						activity.app.putBoolean("collect_goods_"+itemId, false);
						// remove(int) deletes by index and shifts later rows up, and
						// notifyDataSetChanged then redraws the list.
						activity.goodsList.remove(position);
						activity.goodsAdapter.notifyDataSetChanged();
					}else if("store".equals(type)){
						activity.app.putBoolean("collect_store_"+itemId, false);
						activity.storeList.remove(position);
						activity.storeAdapter.notifyDataSetChanged();
					}
				}else {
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
