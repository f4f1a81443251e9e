/*
 * Keeps a pager page's image and caption views, so ImagePagerAdapter looks them up only once.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImagePagerViewHolder {

    ImageView image;
    TextView title;
    final ImagePagerAdapter owner;

    ImagePagerViewHolder(ImagePagerAdapter adapter)
    {
        owner = adapter;
    }
}
