/*
 * Sizes LazyGoodsAdapter's bitmap cache in bytes, so its maxSize is a byte budget; sizeOf casts
 * each key to String and each value to Bitmap, and other types would throw ClassCastException.
 */
package com.bramezo.pwg.adapter;

import android.graphics.Bitmap;

class BitmapLruCache extends android.support.v4.util.LruCache
{

    final LazyGoodsAdapter owner;

    BitmapLruCache(LazyGoodsAdapter adapter, int maxSize)
    {
        super(maxSize);
        owner = adapter;
    }

    protected int byteSizeOf(String url, Bitmap bitmap)
    {
        return bitmap.getByteCount();
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        String url = (String)key;
        Bitmap bitmap = (Bitmap)value;
        return byteSizeOf(url, bitmap);
    }
}
