/*
 * Opens SearchNewsActivity with a plain explicit intent when the view is clicked. No extras are
 * passed.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.view.View;

class NewsSearchClickListener implements View.OnClickListener {

    private final NewsActivity activity;

    NewsSearchClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchNewsActivity.class);
        activity.startActivity(intent);
    }
    
}
