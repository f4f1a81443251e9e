package cn.jpush.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows a notification once its attachment image is downloaded (NotificationHelper.sendNotification).
 * The message carries the notification id in arg1 and the image file in obj, or null when the
 * download failed; the notification is shown either way, with the image as large icon when there
 * is one.
 */
final class NotificationHandler extends Handler {
    private final Notification notification;
    private final NotificationManager manager;

    NotificationHandler(Looper looper, Notification notification, NotificationManager manager) {
        super(looper);
        this.notification = notification;
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        String filePath = (String) msg.obj;
        if (filePath != null) {
            Bitmap image = BitmapFactory.decodeFile(filePath);
            if (image != null) {
                notification.largeIcon = image;
            }
        }
        manager.notify(msg.arg1, notification);
    }
}
