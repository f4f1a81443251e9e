/*
 * Handles the article search reply. The raw text is logged, and a "200" code hands the parsed
 * object to activity.parseArticles. Any other code shows the reply's message through
 * activity.DisPlay.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class NewsSearchResponseCallback implements Callback {

    private final NewsActivity activity;

    NewsSearchResponseCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleNewsResponse((String) response);
    }
    
    public void handleNewsResponse(String result) {
        // A null reply is ignored. Bad JSON or a missing message key is only printed.
        if (result != null) {
            Log.i(NewsActivity.TAG, result);
            JSONObject jo;
            try {
                jo = new JSONObject(result);
                String code = jo.getString("code");
                if (code != null && code.equals("200")) {
                    activity.parseArticles(jo);
                } else {
                    String message = jo.getString("message");
                    activity.DisPlay(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } 
    }
}
