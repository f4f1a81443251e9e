package com.bramezo.pwg.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bramezo.pwg.net.HttpResponseHandler;
import com.bramezo.pwg.util.BitmapLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Same download flow as the WeChat callback, but the decoded bitmap goes to shareSinaWeibo
 * unscaled and unrecycled, so that method owns it.
 */
class WeiboShareCallback extends HttpResponseHandler {
    final ShareActivity host;
    final String imagePath;
    final String title;
    final String content;
    final String targetUrl;
    final String extra;

    WeiboShareCallback(ShareActivity shareActivity1, String s, String s1, String s2, String s3, String s4) {
        super();
        host = shareActivity1;
        imagePath = s;
        title = s1;
        content = s2;
        targetUrl = s3;
        extra = s4;
    }

    @Override
    public void onSuccess(Object obj) {
        shareFile((File)obj);
    }

    @Override
    public void onFailure(Throwable paramThrowable, int i, String s) {
        super.onFailure(paramThrowable, i, s);
        // Code 416 with an existing file reuses that file. Other failures use a bundled resource
        // image.
        if (i == 416 && (new File(imagePath)).exists()) {
            Bitmap localBitmap3 = BitmapLoader.decodeSampledFile(imagePath, 100, 100, 0, -1);
            host.shareSinaWeibo(localBitmap3, title, content, targetUrl, extra);
        } else {
            InputStream localInputStream = host.getResources().openRawResource(2130837662);
            Bitmap localBitmap1 = new BitmapDrawable(localInputStream).getBitmap();
            try {
                localInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            host.shareSinaWeibo(localBitmap1, title, content, targetUrl, extra);
        }
    }

    public void shareFile(File paramFile) {
        super.onSuccess(paramFile);
        File localFile = paramFile;
        Bitmap localBitmap = BitmapLoader.decodeSampledFile(localFile.getAbsolutePath(), 100, 100, 0, -1);
        host.shareSinaWeibo(localBitmap, title, content, targetUrl, extra);
    }


}
