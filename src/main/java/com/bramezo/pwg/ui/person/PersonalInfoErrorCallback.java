/*
 * Error callback for PersonalInfoActivity; onCallback forwards to onError, whose empty body drops
 * the exception.
 */
package com.bramezo.pwg.ui.person;

import com.bramezo.pwg.callback.Callback;

class PersonalInfoErrorCallback implements Callback<Exception> {

    final PersonalInfoActivity activity;

    PersonalInfoErrorCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Exception result) {
        onError(result);
    }

    public void onError(Exception e) {
    }

}
