/*
 * Download handler that attaches a 100x100 thumbnail to a WeChat WXMediaMessage and sends it
 * through host.mWXapi. The thumbnail comes from the downloaded file on success. On failure it
 * comes from the local file at filePath when errorNo is 416 and that file exists, and from a
 * bundled raw resource otherwise. Each path scales the bitmap, stores its bytes in
 * message.thumbData, and sends a SendMessageToWX.Req with a "webpage" transaction and the chosen
 * scene.
 */
package com.bramezo.pwg.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.bramezo.pwg.net.HttpResponseHandler;
import com.bramezo.pwg.util.BitmapLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class WxShareThumbCallback extends HttpResponseHandler {
    final ShareActivity host;
    final String filePath;
    final WXMediaMessage message;
    /**
     * Chooses the request scene: 0 when true and 1 when false.
     */
    final boolean timeline;

    WxShareThumbCallback(ShareActivity shareActivity, String path, WXMediaMessage mediaMessage, boolean toTimeline)
    {
        super();
        host = shareActivity;
        filePath = path;
        message = mediaMessage;
        timeline = toTimeline;
    }

    @Override
    public void onSuccess(Object obj)
    {
        shareFile((File)obj);
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg)
    {
        super.onFailure(t, errorNo, strMsg);
        if (errorNo == 416 && (new File(filePath)).exists())
        {
            Bitmap source = BitmapLoader.decodeSampledFile(filePath, 100, 100, 0, -1);
            // createScaledBitmap returns the source itself when it is already 100x100, so the
            // source is recycled only when a separate thumb was made; otherwise the thumb would be
            // recycled too.
            Bitmap thumb = Bitmap.createScaledBitmap(source, 100, 100, true);
            if ((source != thumb) && (!source.isRecycled()))
                source.recycle();
            // Only this path logs the thumb's size from getBitmapSize, under the tag logtest.
            Log.i("logtest", new StringBuilder().append(host.getBitmapSize(thumb)).append("----").toString());
            // message is filled in place, so the WXMediaMessage passed in at construction carries
            // the thumbnail.
            message.thumbData = ShareActivity.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = host.buildTransaction("webpage");
            req.message = message;
            int j = 1;
            if (timeline)
                j = 0;
            req.scene = j;
            host.mWXapi.sendReq(req);
        }
        else
        {
            InputStream in = host.getResources().openRawResource(2130837662);
            Bitmap source = new BitmapDrawable(in).getBitmap();
            try
            {
                // The bitmap is taken before the stream is closed. A close failure is only
                // printed, and sending still goes ahead.
                in.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            Bitmap thumb = Bitmap.createScaledBitmap(source, 100, 100, true);
            if ((source != thumb) && (!source.isRecycled()))
                source.recycle();
            message.thumbData = ShareActivity.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = host.buildTransaction("webpage");
            req.message = message;
            int k = 1;
            if (timeline)
                k = 0;
            req.scene = k;
            host.mWXapi.sendReq(req);
        }
    }

    public void shareFile(File file)
    {
        // The base onSuccess runs before decoding. Whatever size decodeSampledFile returns, the
        // next step scales it to exactly 100x100.
        super.onSuccess(file);
        Bitmap source = BitmapLoader.decodeSampledFile(file.getAbsolutePath(), 100, 100, 0, -1);
        Bitmap thumb = Bitmap.createScaledBitmap(source, 100, 100, true);
        if ((source != thumb) && (!source.isRecycled()))
            source.recycle();
        message.thumbData = ShareActivity.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = host.buildTransaction("webpage");
        req.message = message;
        int k = 1;
        if (timeline)
            k = 0;
        req.scene = k;
        host.mWXapi.sendReq(req);
    }
}
