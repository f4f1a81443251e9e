/*
 * Turns incoming push messages into Android system notifications and cancels them again.
 * handleMessage loads remote content when needed and downloads a preview or large image. It then
 * either broadcasts the message (preview mode) or calls sendNotification. sendNotification takes
 * one of two routes: buildNotification with an optional attachment download, or a builder-made
 * notification that is posted, recorded in the shared notificationIds queue, capped by a stored
 * setting and announced to the target package by broadcast. computeId derives notification ids
 * from the message id and a slot, so the cancel methods can rebuild the same ids later. Every
 * method reads the static strings table, which the static initializer fills when the class loads.
 */
package cn.jpush.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.AppContextHolder;
import cn.jpush.android.data.NotificationMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.FileSaver;
import cn.jpush.android.util.HttpDownloader;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.PathUtil;
import cn.jpush.android.util.SettingsUtil;
import cn.jpush.android.util.StringUtil;
import cn.jpush.android.util.SystemUtil;
import cn.jpush.android.service.ActionReporter;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.zip.Adler32;

public final class NotificationHelper {

    /**
     * Ids of posted notifications in posting order, oldest at the head. The queue is static and
     * shared by every caller. sendNotification appends to it, and both its size cap and
     * trimNotifications poll from the head to cancel the oldest notifications first.
     */
    private static Queue<Integer> notificationIds = new LinkedList<>();

    /**
     * A non-empty overrideId takes precedence over messageId. Two messages with the same
     * overrideId therefore get the same id, and NotificationManager replaces the earlier
     * notification with the later one.
     */
    public static int getNotificationId(PushMessage pushMessage, int slot) {
        String id = pushMessage.messageId;
        if (!StringUtil.isEmpty(pushMessage.overrideId)) {
            id = pushMessage.overrideId;
        }
        return computeId(id, slot);
    }

    /**
     * Does blocking network work (remote content and image downloads), which is why
     * showNotification keeps it off the service thread.
     */
    public static void handleMessage(Context context, PushMessage message) {
        PushMessage checked = message;
        // Remote content is fetched at most once. The fetch is skipped when remoteContent is empty
        // or already flagged as loaded, and a null result drops the whole message without posting
        // anything.
        if (!(StringUtil.isEmpty(message.remoteContent) || message.remoteContentLoaded)) {
            PushMessage loaded = PushMessage.loadRemoteContent(context, message);
            if (loaded == null) {
                Logger.error();
                checked = null;
            } else {
                loaded.remoteContentLoaded = true;
            }
        }
        if (checked != null) {
            PushMessage m;
            // previewMode of 0 or more selects the preview route: the preview image is downloaded
            // and the message goes out in a broadcast instead of a notification. Otherwise the
            // large image is downloaded and the notification is posted with the default icon and
            // intent flag. A null from either download means failure, and nothing is sent.
            if (message.previewMode >= 0) {
                m = downloadPreviewImage(context, message);
                if (m != null) {
                    Intent i = new Intent();
                    i.setAction(strings[24]);
                    i.putExtra(strings[25], message);
                    context.sendBroadcast(i);
                }
            } else {
                m = downloadImage(context, message);
                if (m != null) {
                    sendNotification(context, message, false, false);
                }
            }
        }
    }

    /**
     * Rebuilds the id from the message and slot, so the slot must match the one used when posting;
     * sendNotification always posts with slot 0. A null context falls back to the application
     * context.
     */
    public static void cancelNotification(Context context, PushMessage message, int slot) {
        new StringBuilder(strings[8]).append(message.messageId).toString();
        Logger.debug();
        if (context == null) {
            context = AppContextHolder.appContext;
        }
        ((NotificationManager) context.getSystemService(strings[7])).cancel(getNotificationId(message, slot));
    }

    /**
     * Cancels the ids for slots 0 and 1, computed from messageId directly, so any overrideId is
     * ignored here. For a numeric messageId both calls cancel the same id, because computeId
     * applies the slot only to hashed ids.
     */
    public static void cancelNotificationsByTag(Context context, String messageId) {
        new StringBuilder(strings[23]).append(messageId).toString();
        Logger.debug();
        if (context == null) {
            context = AppContextHolder.appContext;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(strings[7]);
        nm.cancel(computeId(messageId, 0));
        nm.cancel(computeId(messageId, 1));
    }

    /**
     * On the thread recorded in PushService.serviceThreadId, the work moves to a new thread
     * running NotificationTask. On any other thread handleMessage runs inline and blocks the
     * caller during downloads.
     */
    public static void showNotification(Context context, PushMessage message) {
        if (Thread.currentThread().getId() == PushService.serviceThreadId) {
            Logger.info();
            new Thread(new NotificationTask(context, message)).start();
        } else {
            handleMessage(context, message);
        }
    }

    /**
     * Maps iconType to a drawable id. -1 looks up an app resource through findResourceIds and
     * falls back to star_big_on when it is missing or not positive. 0, 2 and 3 pick fixed system
     * drawables. 1 and every other value keep ic_menu_share.
     */
    public static int getIconResource(int iconType) {
        int i = android.R.drawable.ic_menu_share;
        switch (iconType) {
            case -1: {
                HashMap<String, Integer> ids = findResourceIds(strings[1], new String[]{strings[0]});
                try {
                    // ids.get returns null when the lookup found nothing, so intValue throws, the
                    // catch sets 0, and the next check replaces 0 with the fallback icon.
                    i = ids.get(strings[0]).intValue();
                } catch (Exception e) {
                    i = 0;
                    Logger.error();
                }
                if (i <= 0) {
                    i = android.R.drawable.star_big_on;
                }
                break;
            }
            case 0:
                i = android.R.drawable.sym_action_email;
                break;
            case 2:
                i = android.R.drawable.star_big_on;
                break;
            case 3:
                i = android.R.drawable.ic_menu_gallery;
                break;
            default:
                break;
        }
        return i;
    }

    /**
     * Searches the nested classes of the class named by the package name plus table entry 9. The
     * first nested class whose name contains className supplies static int fields by name. An
     * empty className or empty fieldNames throws NullPointerException. Any reflection failure,
     * such as a missing field, is logged and the map gathered so far is returned, which may be
     * empty. Callers must therefore expect null from get.
     */
    public static HashMap<String, Integer> findResourceIds(String className, String[] fieldNames) {
        if (StringUtil.isEmpty(className) || fieldNames == null || fieldNames.length == 0) {
            throw new NullPointerException(strings[10]);
        }
        HashMap<String, Integer> ids = new HashMap<>();
        try {
            // reads int fields by name from the first nested class whose name contains className
            for (Class<?> inner : Class.forName(AppContextHolder.appContext.getPackageName() + strings[9])
                    .getDeclaredClasses()) {
                if (inner.getName().contains(className)) {
                    for (String fieldName : fieldNames) {
                        // getInt ignores its object argument for a static field, so passing the
                        // field name there has no effect on the value read.
                        ids.put(fieldName, inner.getDeclaredField(fieldName).getInt(fieldName));
                    }
                    // Only the first matching nested class is used; later matches are never
                    // examined.
                    return ids;
                }
            }
            return ids;
        } catch (Exception e) {
            Logger.errorCaught();
        }
        return ids;
    }

    public static void sendNotification(Context context, PushMessage pushMessage, boolean useAppIcon, boolean intentFlag) {
        Logger.verbose();
        int notificationId = getNotificationId(pushMessage, 0);
        // Both showAlert and useBuilder must be true to take the builder route below. Any other
        // combination goes through buildNotification.
        boolean richPush = (pushMessage.showAlert) && (pushMessage.useBuilder);
        if (!richPush) {
            NotificationManager nm = (NotificationManager) context.getSystemService(strings[7]);
            Notification localNotification;
            // When the message has actions, the content intent is a broadcast that carries the
            // whole message plus an action and category, built with asBroadcast true. Otherwise it
            // is the activity intent from SystemUtil.buildOpenIntent, started as an activity.
            if (pushMessage.actions != null && pushMessage.actions.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra(strings[25], pushMessage);
                intent.setAction(strings[30]);
                intent.addCategory(strings[34]);
                localNotification = buildNotification(context, notificationId, intent, pushMessage, useAppIcon, true);
            } else {
                localNotification = buildNotification(context, notificationId, SystemUtil.buildOpenIntent(context, pushMessage, intentFlag), pushMessage, useAppIcon, false);
            }
            if (pushMessage instanceof NotificationMessage) {
                ((NotificationMessage) pushMessage).payload.length();
            }

            // A null notification (undecodable image or missing layout ids) is only logged. With
            // useAppIcon or no attachmentUrl it is reported with code 1018 and posted at once.
            // Otherwise it is handed to ImageDownloadCallback and a NotificationHandler on the
            // main looper together with the manager and id, and posting happens there after the
            // attachment is downloaded into the files directory.
            if (localNotification == null) {
                Logger.warn();
            } else if ((useAppIcon) || (TextUtils.isEmpty(pushMessage.attachmentUrl))) {
                ActionReporter.report(pushMessage.messageId, 1018, context);
                nm.notify(notificationId, localNotification);
            } else {
                NotificationHandler handler = new NotificationHandler(context.getMainLooper(), localNotification, nm);
                String file = context.getFilesDir().getAbsolutePath() + strings[26];
                HttpDownloader.downloadToFile(pushMessage.attachmentUrl, file, new ImageDownloadCallback(handler, notificationId, pushMessage));
            }
        } else {
            NotificationManager nm = (NotificationManager) context.getSystemService(strings[7]);
            // Only NotificationMessage instances are handled on this route; any other type returns
            // without posting or broadcasting.
            if (pushMessage instanceof NotificationMessage) {
                String content = pushMessage.content;
                String title = pushMessage.title;
                String extra = pushMessage.extra;
                String packageName;
                // The target package name becomes both the category of the outgoing intents and
                // the prefix of the permission required by sendMessageBroadcast.
                if (StringUtil.isEmpty(pushMessage.targetPackage)) {
                    packageName = context.getPackageName();
                } else {
                    packageName = pushMessage.targetPackage;
                }
                // One map feeds both the click intent and the broadcast. It holds messageId under
                // two keys, the content, and the title and extra only when non-empty.
                Map<String, String> extras = new HashMap<>();
                extras.put(strings[39], pushMessage.messageId);
                extras.put(strings[27], pushMessage.messageId);
                extras.put(strings[28], content);
                if (!TextUtils.isEmpty(title)) {
                    extras.put(strings[38], title);
                }
                if (!StringUtil.isEmpty(extra)) {
                    extras.put(strings[36], extra);
                }
                if (!StringUtil.isEmpty(extra)) {
                    extras.put(strings[36], extra);
                }
                // Empty content posts nothing and only broadcasts, with id 0 and an empty builder
                // tag, so putExtras leaves out the id extra.
                if (StringUtil.isEmpty(content)) {
                    sendMessageBroadcast(context, extras, 0, "", packageName, pushMessage);
                } else {
                    // The builder is chosen by builderId. Its tag is added to the click intent and
                    // the broadcast only when non-empty.
                    NotificationBuilder builder = NotificationBuilderFactory.getBuilder(pushMessage.builderId);
                    String builderTag = builder.getExtraTag();
                    Notification notification = builder.build(content, extras);
                    if (notification != null && !StringUtil.isEmpty(content)) {
                        PendingIntent pIntent;
                        // Without rich content, a click fires a broadcast. If PushReceiver is
                        // declared, it is targeted directly with an action made unique by a random
                        // UUID, so every notification keeps its own PendingIntent even though all
                        // use request code 0. Otherwise an implicit action with the package as
                        // category is used.
                        if (!pushMessage.hasRichContent()) {
                            Intent intent;
                            if (SystemUtil.hasComponent(context, PushReceiver.class.getCanonicalName())) {
                                intent = new Intent(new StringBuilder(strings[32]).append(UUID.randomUUID().toString())
                                        .toString());
                                intent.setClass(context, PushReceiver.class);
                                intent.putExtra(strings[29], "" + pushMessage.messageType);
                            } else {
                                Logger.info();
                                intent = new Intent(strings[37]);
                                intent.addCategory(packageName);
                            }
                            putExtras(intent, extras, notificationId);
                            intent.putExtra(strings[28], content);
                            intent.putExtra(strings[31], packageName);
                            if (!StringUtil.isEmpty(builderTag)) {
                                intent.putExtra(strings[17], builderTag);
                            }
                            // 1073741824 is PendingIntent.FLAG_ONE_SHOT, so each broadcast
                            // PendingIntent can be sent only once.
                            pIntent = PendingIntent.getBroadcast(context, 0, intent, 1073741824);
                        } else {
                            // Rich content opens an activity instead, keyed by notificationId. The
                            // flag is FLAG_UPDATE_CURRENT, so a repeated id refreshes the extras
                            // of the existing PendingIntent.
                            pIntent = PendingIntent.getActivity(context, notificationId,
                                    SystemUtil.buildOpenIntent(context, pushMessage, false), 134217728);
                        }
                        notification.contentIntent = pIntent;
                        // Applied only for built-in builders. messageType 1 forces flagType 1
                        // (auto-cancel), and defaults of 0 become sound plus vibrate (1 | 2). The
                        // mute check after this block clears defaults for custom builders too.
                        if (!NotificationBuilderFactory.isCustomBuilder(pushMessage.builderId)) {
                            if (1 == pushMessage.messageType) {
                                pushMessage.flagType = 1;
                            }
                            notification.flags = getNotificationFlags(pushMessage.flagType);
                            if (notification.defaults == 0) {
                                notification.defaults = 3;
                            }
                        }
                        if (SystemUtil.shouldMuteAlert(context)) {
                            notification.defaults = 0;
                        }
                        nm.notify(notificationId, notification);
                        // Type-1 messages are never queued, so the cap below never cancels them.
                        // An id already in the queue is not added twice, because posting it again
                        // replaces the same notification.
                        if (!notificationIds.contains(notificationId) && pushMessage.messageType != 1) {
                            notificationIds.offer(notificationId);
                        }
                        // keeps at most the configured number of notifications, dropping the oldest
                        if (notificationIds.size() > SettingsUtil.getInt(context, strings[33], Integer.MAX_VALUE)) {
                            try {
                                int oldestId = notificationIds.poll().intValue();
                                if (oldestId != 0) {
                                    nm.cancel(oldestId);
                                }
                            } catch (Exception e) {
                                Logger.error();
                            }
                        }
                        // Type-1 messages skip the 1018 report, but every posted notification is
                        // still broadcast with its id.
                        if (1 != pushMessage.messageType) {
                            ActionReporter.report(pushMessage.messageId, 1018, context);
                        }
                        sendMessageBroadcast(context, extras, notificationId, builderTag, packageName, pushMessage);
                    } else {
                        Logger.info(strings[13], strings[35]);
                    }
                }
            }
        }

    }

    /**
     * Returns null when the large image cannot be decoded or its layout and view ids cannot be
     * found. sendNotification treats null as a failure and posts nothing.
     */
    public static Notification buildNotification(Context context, int requestCode, Intent intent, PushMessage pushMessage
            , boolean useAppIcon, boolean asBroadcast) {
        Notification notification = null;
        int smallIcon = -1;

        // Uses the application's own icon; any non-negative value read, including 0, is kept. When
        // the package lookup fails, smallIcon stays -1 and the icon falls back to getIconResource.
        if (useAppIcon) {
            Logger.debug();
            try {
                smallIcon = context.getPackageManager().getPackageInfo(context.getPackageName(), 256).applicationInfo.icon;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.warnCaught();
            }
        }
        if (smallIcon < 0) {
            smallIcon = getIconResource(pushMessage.iconType);
        }

        notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.icon = smallIcon;
        notification.tickerText = pushMessage.content;
        notification.flags = getNotificationFlags(pushMessage.flagType);
        // alertType picks the default effects: 0 gives all (-1), 1 gives sound, 2 gives vibrate,
        // and 3 or any other value gives lights (4).
        switch (pushMessage.alertType) {
            case 0:
                notification.defaults = -1;
                break;
            case 1:
                notification.defaults = 1;
                break;
            case 2:
                notification.defaults = 2;
                break;
            case 3:
                notification.defaults = 4;
                break;
            default:
                notification.defaults = 4;
                break;
        }
        // showAlert overrides alertType with sound plus vibrate (3), and the mute setting then
        // clears every default effect.
        if (pushMessage.showAlert) {
            notification.defaults = 3;
            if (SystemUtil.shouldMuteAlert(context)) {
                notification.defaults = 0;
            }
        }

        PendingIntent pIntent = null;
        // requestCode is the notification id, so different notifications keep separate
        // PendingIntents. FLAG_UPDATE_CURRENT (134217728) refreshes the extras when an id repeats.
        if (asBroadcast) {
            pIntent = PendingIntent.getBroadcast(context, requestCode, intent, 134217728);
        } else {
            pIntent = PendingIntent.getActivity(context, requestCode, intent, 134217728);
        }

        // largeImagePath is set by downloadImage. The image is shown in a custom RemoteViews
        // layout whose view and layout ids come from two resource lookups, and the content intent
        // is attached by hand because setLatestEventInfo is not called on this branch.
        if (!StringUtil.isEmpty(pushMessage.largeImagePath)) {
            try {
                Bitmap largeIcon = BitmapFactory.decodeFile(pushMessage.largeImagePath);
                if (largeIcon == null) {
                    Logger.warn();
                    notification = null;
                } else {
                    Integer largeIconId = findResourceIds(strings[5], new String[]{strings[2]}).get(strings[2]);
                    Integer largeIconLayoutId = findResourceIds(strings[4], new String[]{strings[3]}).get(strings[3]);
                    if (largeIconId == null || largeIconLayoutId == null || largeIconId <= 0 || largeIconLayoutId <= 0) {
                        Logger.warn();
                        notification = null;
                    } else {
                        RemoteViews remoteView = new RemoteViews(context.getPackageName(), largeIconLayoutId);
                        remoteView.setImageViewBitmap(largeIconId, largeIcon);
                        notification.contentView = remoteView;
                        notification.contentIntent = pIntent;
                    }
                }
            } catch (Exception e) {
                Logger.errorCaught();
                notification = null;
            }

        } else {
            // Fills in title, text and the content intent for the standard layout.
            notification.setLatestEventInfo(context, pushMessage.title, pushMessage.content, pIntent);
        }

        return notification;
    }

    /**
     * Maps flagType to notification flags: 1 gives FLAG_AUTO_CANCEL (16), 2 gives FLAG_NO_CLEAR
     * (32), and any other value gives FLAG_SHOW_LIGHTS (1).
     */
    private static int getNotificationFlags(int flag) {
        int resultFlag = 1;
        switch (flag) {
            case 1:
                resultFlag = 16;
                break;
            case 2:
                resultFlag = 32;
                break;
        }
        return resultFlag;
    }

    /**
     * Cancels the oldest queued notifications until at most notifyNum remain: with 5 queued and
     * notifyNum 2, three ids are polled and cancelled. A notifyNum at or above the queue size does
     * nothing. A negative one empties the queue, and the extra polls return null, which is
     * skipped.
     */
    public static void trimNotifications(Context context, int notifyNum) {
        int remainNot = notificationIds.size() - notifyNum;
        if (remainNot > 0) {
            for (int i = 0; i < remainNot; i++) {
                Integer localInteger = notificationIds.poll();
                if (localInteger != null) {
                    cancelNotificationById(context, localInteger.intValue());
                }
            }
        }
    }

    /**
     * Cancels a raw id, for example one taken from the queue. A null context falls back to the
     * application context.
     */
    public static void cancelNotificationById(Context context, int notificationId) {
        new StringBuilder(strings[6]).append(notificationId).toString();
        Logger.debug();
        if (context == null) {
            context = AppContextHolder.appContext;
        }
        ((NotificationManager) context.getSystemService(strings[7])).cancel(notificationId);
    }

    /**
     * An empty text gives 0 whatever the slot, so every empty id shares notification 0. A numeric
     * text gives its parsed value, and the slot is ignored.
     */
    private static int computeId(String idText, int slot) {
        int i;
        if (TextUtils.isEmpty(idText)) {
            Logger.debug();
            i = 0;
        } else {
            try {
                i = Integer.valueOf(idText);
            } catch (Exception e) {
                Logger.error();
                // non-numeric ids are hashed; each slot is shifted by a fixed offset
                Adler32 checksum = new Adler32();
                checksum.update(idText.getBytes());
                // getValue returns an unsigned 32-bit value as a long. Casting it to int can
                // produce a negative number, which abs then flips.
                i = (int) checksum.getValue();
                if (i < 0) {
                    i = Math.abs(i);
                }
                // A large sum can overflow past Integer.MAX_VALUE and wrap negative, which is why
                // abs is applied a second time.
                i += 13889152 * slot;
                if (i < 0) {
                    i = Math.abs(i);
                }
            }
        }
        return i;
    }

    /**
     * Returns the message unchanged when there is no large image URL or it was already downloaded,
     * and returns null when the download or save fails. On success it records the local path and
     * sets largeImageDownloaded, so a second call skips the network.
     */
    private static PushMessage downloadImage(Context context, PushMessage pushMessage) {
        if (StringUtil.isEmpty(pushMessage.largeImageUrl)) return pushMessage;
        if (pushMessage.largeImageDownloaded) return pushMessage;
        Logger.info();
        byte[] picData = HttpDownloader.download(pushMessage.largeImageUrl, 5, 5000L, 4);
        if (picData == null) {
            new StringBuilder(strings[40]).append(pushMessage.largeImageUrl).toString();
            Logger.warn();
            return null;
        }
        try {
            String fileName = pushMessage.largeImageUrl.substring(pushMessage.largeImageUrl.lastIndexOf("") + 1);
            // Files are grouped in a per-message image directory keyed by messageId.
            String localPath = PathUtil.getImageDir(context, pushMessage.messageId) + fileName;
            if (FileSaver.save(localPath, picData, context)) {
                pushMessage.largeImagePath = localPath;
                pushMessage.largeImageDownloaded = true;
                new StringBuilder(strings[21]).append(localPath).toString();
                Logger.verbose();
            } else {
                Logger.error();
                pushMessage = null;
            }
        } catch (Exception e) {
            Logger.warnCaught();
            pushMessage = null;
        }
        return pushMessage;
    }

    /**
     * Unlike downloadImage this keeps no downloaded flag, so every call fetches the preview again.
     * A missing URL returns the message unchanged, and a failed download or save returns null.
     */
    private static PushMessage downloadPreviewImage(Context context, PushMessage pushMessage) {
        if (StringUtil.isEmpty(pushMessage.previewImageUrl)) return pushMessage;
        Logger.info();
        byte[] picData = HttpDownloader.download(pushMessage.previewImageUrl, 5, 5000L, 4);
        if (picData != null) try {
            String fileName = pushMessage.previewImageUrl.substring(pushMessage.previewImageUrl.lastIndexOf("") + 1);
            String localPath = PathUtil.getImageDir(context, pushMessage.messageId) + fileName;
            if (FileSaver.save(localPath, picData, context)) {
                pushMessage.previewImagePath = localPath;
                new StringBuilder(strings[21]).append(localPath).toString();
                Logger.verbose();
            } else {
                Logger.error();
                pushMessage = null;
            }
        } catch (Exception e) {
            Logger.warnCaught();
            pushMessage = null;
        }
        else {
            new StringBuilder(strings[22]).append(pushMessage.previewImagePath).toString();
            Logger.warn();
            pushMessage = null;
        }
        return pushMessage;
    }

    /**
     * Copies every map entry as a String extra. The id extra is added only when non-zero, so a
     * receiver sees no id when nothing was posted.
     */
    private static void putExtras(Intent intent, Map<String, String> extras, int notificationId) {
        for (String k : extras.keySet()) {
            intent.putExtra(k, extras.get(k));
        }
        if (notificationId != 0) {
            intent.putExtra(strings[20], notificationId);
        }
    }

    /**
     * Sends the message details to the target package. The broadcast carries the package as its
     * category and is limited to receivers that hold the permission formed from the package name
     * plus table entry 11. For rich NotificationMessage content it also passes the content path
     * and the joined resource paths.
     */
    private static void sendMessageBroadcast(Context context, Map<String, String> extras, int notificationId,
                                             String channel, String packageName, PushMessage pushMessage) {
        Logger.verbose(strings[13], strings[19]);
        Intent intent = new Intent(strings[12]);
        putExtras(intent, extras, notificationId);
        if (!StringUtil.isEmpty(channel)) {
            intent.putExtra(strings[17], channel);
        }
        if (pushMessage.hasRichContent() && pushMessage instanceof NotificationMessage) {
            NotificationMessage notification = (NotificationMessage) pushMessage;
            // Strips the table entry 14 prefix from contentPath, which also changes the message
            // object itself.
            if (notification.contentPath.startsWith(strings[14])) {
                notification.contentPath = notification.contentPath.replaceFirst(strings[14], "");
            }
            intent.putExtra(strings[18], notification.contentPath);
            if (notification.resourceUrls != null && notification.resourceUrls.size() > 0) {
                StringBuilder sb = new StringBuilder();
                String voiceDir = PathUtil.getMediaDir(context, pushMessage.messageId);
                // Each resource path is placed under the message's media directory. Entries
                // starting with table entry 16 are first reduced by FileSaver.toFileName.
                for (String voiceFilePath : notification.resourceUrls) {
                    if (voiceFilePath.startsWith(strings[16])) {
                        voiceFilePath = FileSaver.toFileName(voiceFilePath);
                    }
                    // The first entry is appended without the separator branch; every later entry
                    // goes through the else branch.
                    if (StringUtil.isEmpty(sb.toString())) {
                        sb.append(voiceDir).append(voiceFilePath);
                    } else {
                        sb.append("").append(voiceDir).append(voiceFilePath);
                    }
                }
                intent.putExtra(strings[15], sb.toString());
            }
        }
        intent.addCategory(packageName);
        context.sendBroadcast(intent, packageName + strings[11]);
    }

    /**
     * Filled once by the static initializer; methods refer to its entries only by index.
     */
    private static final String[] strings;

    // Builds the string table; every character is XORed with a key chosen by its position.
    private static String[] decodeStrings() {
        // 41 slots. The first pass runs with failedIndex -1 and lands in the default case, writing
        // slot 0. Cases 0 to 38 write slots 1 to 39, and case 39 writes slot 40 and leaves the
        // loop.
        String[] output = new String[41];
        int outputIndex = 0;
        String prefix = "";
        int failedIndex = -1;

        l1: while (true) {
            char[] chArray = prefix.toCharArray();
            int length = chArray.length;
            int next = 0;

            do {
                int index;
                // The key depends on the character position modulo 5: positions 0 and 5 use 74,
                // position 1 uses 72, and position 7 (7 % 5 = 2) uses 15.
                switch (next % 5) {
                    case 0:
                        index = 74;
                        break;
                    case 1:
                        index = 72;
                        break;
                    case 2:
                        index = 15;
                        break;
                    case 3:
                        index = 103;
                        break;
                    default:
                        index = 125;
                        break;
                }
                chArray[next] = (char) (chArray[next] ^ index);
                next += 1;
            } while (next < length);

            // intern makes equal decoded entries share one String instance.
            String arg = new String(chArray).intern();
            // failedIndex counts completed passes. Each case stores the current result, advances
            // outputIndex and sets the next case to run.
            switch (failedIndex) {
                default:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 0;
                    continue l1;
                case 0:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 1;
                    continue l1;
                case 1:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 2;
                    continue l1;
                case 2:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 3;
                    continue l1;
                case 3:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 4;
                    continue l1;
                case 4:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 5;
                    continue l1;
                case 5:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 6;
                    continue l1;
                case 6:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 7;
                    continue l1;
                case 7:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 8;
                    continue l1;
                case 8:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 9;
                    continue l1;
                case 9:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 10;
                    continue l1;
                case 10:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 11;
                    continue l1;
                case 11:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 12;
                    continue l1;
                case 12:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 13;
                    continue l1;
                case 13:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 14;
                    continue l1;
                case 14:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 15;
                    continue l1;
                case 15:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 16;
                    continue l1;
                case 16:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 17;
                    continue l1;
                case 17:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 18;
                    continue l1;
                case 18:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 19;
                    continue l1;
                case 19:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 20;
                    continue l1;
                case 20:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 21;
                    continue l1;
                case 21:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 22;
                    continue l1;
                case 22:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 23;
                    continue l1;
                case 23:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 24;
                    continue l1;
                case 24:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 25;
                    continue l1;
                case 25:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 26;
                    continue l1;
                case 26:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 27;
                    continue l1;
                case 27:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 28;
                    continue l1;
                case 28:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 29;
                    continue l1;
                case 29:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 30;
                    continue l1;
                case 30:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 31;
                    continue l1;
                case 31:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 32;
                    continue l1;
                case 32:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 33;
                    continue l1;
                case 33:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 34;
                    continue l1;
                case 34:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 35;
                    continue l1;
                case 35:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 36;
                    continue l1;
                case 36:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 37;
                    continue l1;
                case 37:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 38;
                    continue l1;
                case 38:
                    output[outputIndex] = arg;
                    outputIndex += 1;
                    prefix = "";
                    failedIndex = 39;
                    continue l1;
                case 39:
                    output[outputIndex] = arg;
                    break l1;
            }
        }
        return output;
    }

    static {
        // Runs once when the class loads, before any static method can read the table. An
        // exception here makes the class fail to initialize.
        strings = decodeStrings();
    }
}
