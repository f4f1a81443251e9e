/*
 * Fetches one image off the UI thread for LazyGoodsAdapter: doInBackground loads the first URL
 * through the adapter and caches a non-null result. onPostExecute puts the image on whichever grid
 * view still carries that URL as its tag, then drops the task from the adapter's pending set.
 */
package com.bramezo.pwg.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

class BitmapLoadTask extends AsyncTask<String, Void, Bitmap>
{

    private String imageUrl;
    final LazyGoodsAdapter owner;

    @Override
    protected Bitmap doInBackground(String urls[])
    {
        return decodeImage(urls);
    }

    protected Bitmap decodeImage(String urls[])
    {
        imageUrl = urls[0];
        Bitmap image = owner.loadBitmap(urls[0]);
        if(image != null)
            owner.cacheBitmap(urls[0], image);
        return image;
    }

    @Override
    protected void onPostExecute(Bitmap result)
    {
        showBitmap(result);
    }

    protected void showBitmap(Bitmap result)
    {
        super.onPostExecute(result);
        // Looks the view up by tag rather than holding on to one, so a row recycled for another
        // URL is not given this bitmap.
        ImageView imageView = (ImageView)owner.gridView.findViewWithTag(imageUrl);
        if(imageView != null && result != null)
            imageView.setImageBitmap(result);
        owner.pendingTasks.remove(this);
    }

    BitmapLoadTask(LazyGoodsAdapter adapter)
    {
        owner = adapter;
    }
}
