package cn.jpush.android.notification;

/**
 * Picks the builder for a message's builder id. The app registers no custom builders, so every id
 * gets the default builder.
 */
final class NotificationBuilderFactory {
    private static final NotificationBuilder defaultBuilder = new NotificationBuilder();

    static NotificationBuilder getBuilder(int builderId) {
        return defaultBuilder;
    }

    static boolean isCustomBuilder(int builderId) {
        return false;
    }
}
