/*
 * Receives the result of a QQ authorization through the Tencent SDK listener interface and reports
 * each outcome on LoginActivity through DisPlay. onComplete rejects null or empty responses, then
 * hands the JSON to onAuthData, which is empty here and is overridden by subclasses such as
 * QqLoginSuccessListener.
 */
package com.bramezo.pwg.ui.person;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class BaseQqAuthListener implements IUiListener {
    final LoginActivity activity;

    BaseQqAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            activity.DisPlay("\u83b7\u53d6QQ\u6388\u6743\u5931\u8d25");
            return;
        }
        // The cast assumes the SDK hands over a JSONObject; any other type throws
        // ClassCastException here.
        JSONObject jsonResponse = (JSONObject) response;
        // An empty JSON object is treated like null, so onAuthData only ever sees a response with
        // at least one key.
        if (jsonResponse != null && jsonResponse.length() == 0) {
            activity.DisPlay("\u83b7\u53d6QQ\u6388\u6743\u5931\u8d25");
            return;
        }
        activity.DisPlay("\u83b7\u53d6QQ\u6388\u6743\u6210\u529f\uff0c\u6b63\u5728\u767b\u9646\u4e2d...");
        this.onAuthData((JSONObject) response);
    }

    protected void onAuthData(JSONObject values) {
    }

    @Override
    public void onError(UiError e) {
        activity.DisPlay("onError: " + e.errorDetail);
    }

    @Override
    public void onCancel() {
        activity.DisPlay("\u53d6\u6d88\u767b\u5f55");
    }

}
