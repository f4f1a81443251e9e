/*
 * Pager adapter for WelcomeActivity with one page per entry in guideImages. Each page inflates
 * act_welcome_item and loads its image with Picasso, resized to the stored screen width and height
 * and center-cropped. Pages are added to and removed from the container by this adapter.
 */
package com.bramezo.pwg.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;

public class WelcomePagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    final WelcomeActivity activity;

    public WelcomePagerAdapter(WelcomeActivity welcomeActivity,Context context) {
        super();
        activity = welcomeActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The page count follows guideImages.length, so that array must be set before the pager
        // uses this adapter.
        return activity.guideImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page View itself as the key, so an identity comparison is
        // enough to match a page to its view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with a null parent and added to the container by hand below;
        // destroyItem removes that same view.
        View view = inflater.inflate(R.layout.act_welcome_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_image);
        com.squareup.picasso.Picasso.with(activity)
                .load(activity.guideImages[position])
                .resize(BaseApplication.screenWidth,BaseApplication.screenHeight)
                .centerCrop()
                .into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
