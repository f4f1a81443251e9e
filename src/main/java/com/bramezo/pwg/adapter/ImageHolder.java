/*
 * Holds one ImageView together with the AdBannerAdapter that created it.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;

class ImageHolder
{
  final AdBannerAdapter loader;
  ImageView image;

  ImageHolder(AdBannerAdapter adapter)
  {
    this.loader = adapter;
  }
}
