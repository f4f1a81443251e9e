/*
 * Closes the news details screen by finishing its activity when the view is clicked.
 */
package com.bramezo.pwg.ui;

import android.view.View;

class NewsDetailsBackListener implements View.OnClickListener {

    private final NewsDetailsActivity activity;

    NewsDetailsBackListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
