package com.bramezo.pwg.image;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

/** Sets up Universal-Image-Loader, which every screen uses to show images. */
public class ImageLoader {

	/** Initialises the UIL singleton with memory and disk caching; cacheDir is the disk cache folder. */
	public static void init(Context context, String cacheDir) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				.diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(context, cacheDir)))
				.defaultDisplayImageOptions(options)
				.build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
	}
}
