package cn.jpush.android.notification;

import cn.jpush.android.AppContextHolder;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.service.ActionReporter;
import cn.jpush.android.util.HttpDownloader;

/**
 * Hands a finished attachment download to the NotificationHandler, which shows the notification,
 * and reports it shown (action 1018, as NotificationHelper does for notifications without one).
 */
final class ImageDownloadCallback implements HttpDownloader.Callback {
    private final NotificationHandler handler;
    private final int notificationId;
    private final PushMessage message;

    ImageDownloadCallback(NotificationHandler handler, int notificationId, PushMessage message) {
        this.handler = handler;
        this.notificationId = notificationId;
        this.message = message;
    }

    @Override
    public void onFinished(String filePath, boolean ok) {
        handler.sendMessage(handler.obtainMessage(0, notificationId, 0, ok ? filePath : null));
        ActionReporter.report(message.messageId, 1018, AppContextHolder.appContext);
    }
}
