/*
 * Captures the context and message at construction and passes both to
 * NotificationHelper.handleMessage on whatever thread runs the task.
 */
package cn.jpush.android.notification;

import android.content.Context;

import cn.jpush.android.data.PushMessage;

/**
 * Shows a message off the push service thread (NotificationHelper.showNotification).
 */
final class NotificationTask implements Runnable {
    private final Context context;
    private final PushMessage message;

    NotificationTask(Context context, PushMessage message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        NotificationHelper.handleMessage(context, message);
    }
}
