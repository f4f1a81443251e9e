/*
 * Uploads a new portrait through member/profile, sending the current nickname text in rdata. The
 * bitmap is compressed to JPEG, and the bytes are converted to a string by
 * PersonalInfoActivity.bytesToHex and sent as a separate portrait parameter. Returns true for
 * reply code 200. Other codes go to jumpToLogin. A null reply returns false.
 */
package com.bramezo.pwg.ui.person;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.bramezo.pwg.net.ApiClient;

class UploadPortraitTask implements Callable<Boolean> {
    final PersonalInfoActivity activity;
    final Bitmap bitmap;

    UploadPortraitTask(PersonalInfoActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public Boolean call() throws Exception {
        return uploadPortrait();
    }

    public Boolean uploadPortrait() throws Exception {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", "member/profile"));
        params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
        long stamp = System.currentTimeMillis();
        params.add(new BasicNameValuePair("rtime", "" + stamp));

        JSONObject rData = new JSONObject();
        // The nickname is read from the text field inside call(), so it is whatever the field
        // holds when the task runs.
        rData.put("user_name", activity.nicknameText.getText().toString());
        params.add(new BasicNameValuePair("rdata", rData.toString()));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality setting, and the whole compressed image is held
        // in memory in baos.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        String imgHexStr = PersonalInfoActivity.bytesToHex(bitmapBytes);
        // The image is sent as its own parameter, outside the rdata JSON.
        params.add(new BasicNameValuePair("portrait", imgHexStr));
        String result = ApiClient.request(params, activity.manager);
        if (result != null) {
            // The reply is logged before parsing, so a malformed body still appears in the log.
            Log.i(PersonalInfoActivity.TAG, result);
            JSONObject resJsonObj = new JSONObject(result);
            String code = resJsonObj.getString("code");
            if (code != null && code.equals("200")) {
                return true;
            } else {
                // jumpToLogin receives every non-200 code and runs on the thread executing this
                // task.
                activity.jumpToLogin(code);
            }
        }
        return false;
    }

}
