/*
 * Download handler for a Weibo share, where each path ends by calling ShareActivity.shareSinaWeibo
 * with a bitmap plus the stored title, content, imageUrl and url. On success the downloaded file
 * supplies the bitmap. On failure, the local file at imagePath is used when errorNo is 416 and
 * that file exists, and a bundled raw resource image is used otherwise.
 */
package com.bramezo.pwg.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bramezo.pwg.net.HttpResponseHandler;
import com.bramezo.pwg.util.BitmapLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class WeiboShareCallback extends HttpResponseHandler {
    final ShareActivity host;
    final String imagePath;
    final String title;
    final String content;
    final String imageUrl;
    final String url;

    WeiboShareCallback(ShareActivity shareActivity, String imagePath, String title, String content, String imageUrl, String url) {
        super();
        host = shareActivity;
        this.imagePath = imagePath;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    @Override
    public void onSuccess(Object obj) {
        shareFile((File)obj);
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        // Only errorNo 416 with an existing file at imagePath reuses that file; e.g. errorNo 404,
        // or 416 with no file, falls back to the resource image.
        if (errorNo == 416 && (new File(imagePath)).exists()) {
            Bitmap bitmap = BitmapLoader.decodeSampledFile(imagePath, 100, 100, 0, -1);
            host.shareSinaWeibo(bitmap, title, content, imageUrl, url);
        } else {
            InputStream imageStream = host.getResources().openRawResource(2130837662);
            // The bitmap is taken before the stream is closed. A close failure is only printed,
            // and sharing still goes ahead.
            Bitmap bitmap = new BitmapDrawable(imageStream).getBitmap();
            try {
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            host.shareSinaWeibo(bitmap, title, content, imageUrl, url);
        }
    }

    public void shareFile(File file) {
        // The base onSuccess runs first; then the file is decoded and shared.
        super.onSuccess(file);
        Bitmap bitmap = BitmapLoader.decodeSampledFile(file.getAbsolutePath(), 100, 100, 0, -1);
        host.shareSinaWeibo(bitmap, title, content, imageUrl, url);
    }


}
