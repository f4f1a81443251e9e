/*
 * Handles the reply to Register1Activity's code request. On code 200 it opens Register2Activity
 * for a result, with the phone number in the extras. Any other code shows the server's message and
 * is passed to jumpToLogin. A null reply does nothing.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.bramezo.pwg.callback.Callback;

class Register1SendCodeCallback implements Callback<String> {
    final Register1Activity activity;

    Register1SendCodeCallback(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(String result) {
        onRegisterCodeResult(result);
    }

    public void onRegisterCodeResult(String result) {
        if (result != null) {
            Log.i(Register1Activity.TAG, result);
            JSONObject resJsonObj;
            try {
                resJsonObj = new JSONObject(result);
                String code = resJsonObj.getString("code");
                if (code != null && code.equals("200")) {
                    // The intent is kept in the activity's intent field before being started.
                    activity.intent = new Intent(activity, Register2Activity.class);
                    Bundle extras = new Bundle();
                    extras.putString("phone", activity.phone);
                    activity.intent.putExtras(extras);
                    // Request code 18 is what the activity receives in onActivityResult when
                    // Register2Activity returns.
                    activity.startActivityForResult(activity.intent, 18);
                } else {
                    // A non-200 reply without a message key throws here, so DisPlay and
                    // jumpToLogin are both skipped.
                    String message = resJsonObj.getString("message");
                    activity.DisPlay(message);
                    activity.jumpToLogin(code);
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed; the user sees no message.
                e.printStackTrace();
            }
        }
    }

}
