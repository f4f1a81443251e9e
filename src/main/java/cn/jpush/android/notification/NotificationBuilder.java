package cn.jpush.android.notification;

import android.app.Notification;
import android.content.Context;

import java.util.Map;

import cn.jpush.android.AppContextHolder;

/**
 * Builds the notification for a message (the default builder): the app's icon and name, and the
 * message text. The caller sets the click intent, flags and defaults.
 */
class NotificationBuilder {

    /** The tag the built notification carries in its broadcast; the default builder has none. */
    String getExtraTag() {
        return null;
    }

    Notification build(String content, Map<String, String> extras) {
        Context context = AppContextHolder.appContext;
        Notification notification = new Notification();
        notification.icon = context.getApplicationInfo().icon;
        notification.when = System.currentTimeMillis();
        notification.tickerText = content;
        notification.setLatestEventInfo(context,
                context.getApplicationInfo().loadLabel(context.getPackageManager()), content, null);
        return notification;
    }
}
