/*
 * Passes a comments response with code 200 to parseAndShowGoodsComments; any other code is dropped
 * without a message, and unparseable text is only printed.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class CommentsCallback implements Callback<String> {

    final GoodsDetailActivity activity;

    CommentsCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(String result) {
        if (result != null) {
            Log.i(GoodsDetailActivity.TAG, result);
            try {
                JSONObject jobj = new JSONObject(result);
                String code = jobj.getString("code");
                if ((code != null) && (code.equals("200"))) {
                    // The whole response object is handed over, not just its data field.
                    activity.parseAndShowGoodsComments(jobj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
