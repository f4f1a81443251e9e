/*
 * Ends the pull-to-refresh animation on the index activity's list view, reaching the activity
 * through the banner callback.
 */
package com.bramezo.pwg.ui;

class BannerLoadRunnable implements Runnable {

    private final BannerResponseCallback callback;

    BannerLoadRunnable(BannerResponseCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        this.callback.activity.listView.onRefreshComplete();
    }
    
}
