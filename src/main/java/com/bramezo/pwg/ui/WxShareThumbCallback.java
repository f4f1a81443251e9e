package com.bramezo.pwg.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.bramezo.pwg.net.HttpResponseHandler;
import com.bramezo.pwg.util.BitmapLoader;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Builds a 100x100 thumbnail for a WeChat media message once the image download ends, then sends
 * the message. Every path sends exactly once.
 */
class WxShareThumbCallback extends HttpResponseHandler {
    final ShareActivity host;
    final String filePath;
    final WXMediaMessage message;
    final boolean timeline;

    WxShareThumbCallback(ShareActivity shareActivity1, String s, WXMediaMessage wxmediamessage, boolean flag)
    {
        super();
        host = shareActivity1;
        filePath = s;
        message = wxmediamessage;
        timeline = flag;
    }

    @Override
    public void onSuccess(Object obj)
    {
        shareFile((File)obj);
    }

    @Override
    public void onFailure(Throwable paramThrowable, int i, String s)
    {
        super.onFailure(paramThrowable, i, s);
        // With failure code 416 and the file already on disk, that file is used. Any other failure
        // falls back to a bundled resource image.
        if (i == 416 && (new File(filePath)).exists())
        {
            Bitmap localBitmap3 = BitmapLoader.decodeSampledFile(filePath, 100, 100, 0, -1);
            // createScaledBitmap may return its input when the size already matches, so the source
            // is recycled only when a new bitmap came back.
            Bitmap localBitmap4 = Bitmap.createScaledBitmap(localBitmap3, 100, 100, true);
            if ((localBitmap3 != localBitmap4) && (!localBitmap3.isRecycled()))
                localBitmap3.recycle();
            Log.i("logtest", new StringBuilder().append(host.getBitmapSize(localBitmap4)).append("----").toString());
            message.thumbData = ShareActivity.bmpToByteArray(localBitmap4, true);
            com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req localSendMessageReq3 = new com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req();
            localSendMessageReq3.transaction = host.buildTransaction("webpage");
            localSendMessageReq3.message = message;
            int j = 1;
            // timeline maps to 0, otherwise 1. Keep this mapping identical in all three send
            // paths.
            if (timeline)
                j = 0;
            localSendMessageReq3.scene = j;
            host.mWXapi.sendReq(localSendMessageReq3);
        }
        else
        {
            InputStream localInputStream = host.getResources().openRawResource(2130837662);
            Bitmap localBitmap1 = new BitmapDrawable(localInputStream).getBitmap();
            try
            {
                localInputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, 100, 100, true);
            if ((localBitmap1 != localBitmap2) && (!localBitmap1.isRecycled()))
                localBitmap1.recycle();
            message.thumbData = ShareActivity.bmpToByteArray(localBitmap2, true);
            com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req localSendMessageReq1 = new com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req();
            localSendMessageReq1.transaction = host.buildTransaction("webpage");
            localSendMessageReq1.message = message;
            int k = 1;
            if (timeline)
                k = 0;
            localSendMessageReq1.scene = k;
            host.mWXapi.sendReq(localSendMessageReq1);
        }
    }

    public void shareFile(File paramFile)
    {
        // Calls the base onSuccess directly, since this class's own onSuccess would just call back
        // into this method.
        super.onSuccess(paramFile);
        File localFile = paramFile;
        Bitmap localBitmap1 = BitmapLoader.decodeSampledFile(localFile.getAbsolutePath(), 100, 100, 0, -1);
        Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, 100, 100, true);
        if ((localBitmap1 != localBitmap2) && (!localBitmap1.isRecycled()))
            localBitmap1.recycle();
        message.thumbData = ShareActivity.bmpToByteArray(localBitmap2, true);
        com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req localSendMessageReq = new com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req();
        localSendMessageReq.transaction = host.buildTransaction("webpage");
        localSendMessageReq.message = message;
        int k = 1;
        if (timeline)
            k = 0;
        localSendMessageReq.scene = k;
        host.mWXapi.sendReq(localSendMessageReq);
    }
}
