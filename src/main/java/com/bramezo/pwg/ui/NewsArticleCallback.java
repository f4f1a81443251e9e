/*
 * Parses the article reply string for the news details screen; a "code" of "200" passes the parsed
 * object to parseGoods, and other codes leave the screen as it is. A null reply is ignored, and
 * malformed JSON or a missing "code" is caught and printed.
 */
package com.bramezo.pwg.ui;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应完成
 */
class NewsArticleCallback implements Callback {

    final NewsDetailsActivity activity;

    NewsArticleCallback(NewsDetailsActivity newsDetailsActivity) {
        activity = newsDetailsActivity;
    }

    @Override
    public void onCallback(Object article) {
        handleArticleResponse((String) article);
    }

    /**
     * 响应
     * @param article
     */
    public void handleArticleResponse(String article) {
        if(article != null) {
            Log.i(NewsDetailsActivity.TAG, article);
            try {
                JSONObject result = new JSONObject(article);
                String code = result.getString("code");
                if(code != null && code.equals("200")) {
                    // parseGoods gets the whole reply object, code included, not just its data
                    // part.
                    activity.parseGoods(result);
                } else {
                    result.getString("message");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
