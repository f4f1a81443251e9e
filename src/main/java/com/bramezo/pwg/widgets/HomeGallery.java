/*
 * A Gallery that shows AdBannerAdapter banners, moves exactly one item per fling and can
 * auto-scroll through a Handler. startAutoScroll and stopAutoScroll post and remove the same
 * Runnable. The flow indicator is kept informed through an item-selected listener.
 */
package com.bramezo.pwg.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.bramezo.pwg.adapter.AdBannerAdapter;

/**
 * <p>
 * 首页广告画廊
 * </p>
 *
 */
public class HomeGallery extends Gallery {


    public AdBannerAdapter getBaseAdapter() {
        return adapter;
    }

    public void setBaseAdapter(AdBannerAdapter adapter) {
        this.adapter = adapter;
        // Keeps a typed reference, so callers get the AdBannerAdapter back without a cast.
        setAdapter(adapter);
    }

    AdBannerAdapter adapter;

    private boolean autoScrolling = false;

    public HomeGallery(Context context) {
        super(context);
    }

    public HomeGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    Runnable autoScrollTask = new AutoScrollRunnable(this);

    public IndicatorListener getFlowIndicator() {
        return flowIndicator;
    }

    public void setFlowIndicator(IndicatorListener flowIndicator) {
        this.flowIndicator = flowIndicator;
        // Replaces any existing item-selected listener; this listener is the only way the
        // indicator hears about selection changes.
        this.setOnItemSelectedListener(new GallerySelectionListener(this,flowIndicator));
    }
    public IndicatorListener flowIndicator;


    final Handler handler = new GalleryHandler(this);


    public void startAutoScroll() {
        // Removing the Runnable first means repeated calls leave a single pending task, 3000 ms
        // out.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 3000);
        autoScrolling = true;
    }

    /**
     * 此处翻转需要把方向反过来
     */
    private boolean isForward(MotionEvent e1,
                              MotionEvent e2) {
        return e2.getX() > e1.getX();
    }

    @Override
    public boolean onFling(MotionEvent e1,
                           MotionEvent e2, float velocityX, float velocityY) {
        // Turning the fling into one arrow-key press moves a single item whatever the velocity,
        // and returning true suppresses the Gallery's own fling.
        onKeyDown(isForward(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT
                : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
        autoScrolling = false;
    }
}
