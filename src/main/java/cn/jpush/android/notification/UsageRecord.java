package cn.jpush.android.notification;

/**
 * Time spent on one activity, in seconds (SessionTracker).
 */
final class UsageRecord {
    String activityName;
    long duration;

    UsageRecord(String activityName, long duration) {
        this.activityName = activityName;
        this.duration = duration;
    }
}
