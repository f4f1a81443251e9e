/*
 * Keeps a gallery row's image and caption views, so PhotoGalleryAdapter can reset and rebind them.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhotoViewHolder {

    ImageView image;
    TextView title;
    final PhotoGalleryAdapter owner;

    PhotoViewHolder(PhotoGalleryAdapter adapter)
    {
        owner = adapter;
    }
}
