/*
 * Receives an error result for AboutActivity, casts it to Exception and passes it to handleError,
 * whose body is empty.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;

class AboutCallback implements Callback {
    final AboutActivity activity;

    AboutCallback(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public void onCallback(Object obj) {
    handleError((Exception)obj);
    }

    public void handleError(Exception exception)
    {
    }
}
