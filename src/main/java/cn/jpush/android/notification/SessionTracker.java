/*
 * Tracks how long the user stays in each activity and turns those times into session reports.
 * onResume and onPause must be called from an Activity method with the matching name. They take
 * timestamps on the caller's thread and then hand storage and reporting to one single-thread
 * executor, so those jobs run one at a time in the order they were submitted. onResume uses the
 * gap since the last pause to decide whether a new session starts. If it does, onResume reports a
 * fresh session payload together with the cached usage JSON, then clears that cache. onPause adds
 * a UsageRecord and rebuilds and saves the cached JSON under lock.
 */
package cn.jpush.android.notification;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;

import cn.jpush.android.AppContextHolder;
import cn.jpush.android.service.PushService;
import cn.jpush.android.util.DeviceUtil;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.Preferences;
import cn.jpush.android.util.ReportStore;
import cn.jpush.android.util.StringUtil;
import cn.jpush.android.util.SystemUtil;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker {
    static final String tag = SessionTracker.class.getSimpleName();
    /**
     * Preference keys, JSON field names and literal values are all looked up by their index, so
     * the order of this array must not change.
     */
    static final String[] keys = {
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode("")
    };
    private static SessionTracker instance = null;
    public static boolean started = false;
    public static boolean stopped = false;

    /**
     * Because the tasks from onResume and onPause share this one thread, a resume's report always
     * runs after the save queued by the pause before it.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private String currentActivity = null;
    String sessionId = null;
    /**
     * Holds the per-activity durations gathered since the last report. It is replaced with an
     * empty list when the cached usage JSON is sent.
     */
    ArrayList<UsageRecord> records = new ArrayList<UsageRecord>();
    /**
     * A gap longer than timeoutSeconds * 1000 ms between a pause and the next resume starts a new
     * session. For example, a pause at 100000 ms and a resume at 135000 ms gives 35000 > 30000, so
     * a report is made.
     */
    long timeoutSeconds = 30;
    long startTime = 0;
    long endTime = 0;
    /**
     * Set by the resume task and read by the pause task, which restores saved records only while
     * the session is continuing.
     */
    boolean needsReport = false;
    /**
     * The first resume in a process compares against the pause time stored in preferences, because
     * endTime is still 0 at that point.
     */
    boolean firstRun = true;
    /**
     * Makes the pause task restore the saved records at most once per instance.
     */
    boolean needsLoad = true;
    /**
     * Pairs each resume with a pause: a repeated resume or an unmatched pause is logged and
     * ignored.
     */
    private boolean sessionActive = false;
    private boolean enabled = true;
    private WeakReference<JSONObject> cachedJsonRef = null;
    /**
     * In-memory copy of the stored usage JSON, filled lazily by getCachedJson. Null means it is
     * not loaded yet or has just been cleared.
     */
    JSONObject cachedJson = null;

    /**
     * The executor tasks hold this lock while they read or replace cachedJson and records.
     */
    Object lock = new Object();

    private SessionTracker() {
    }

    // Reverses the XOR masking applied to the embedded string constants
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 2;
                    break;
                case 1:
                    mask = 119;
                    break;
                case 2:
                    mask = 20;
                    break;
                case 3:
                    mask = 102;
                    break;
                default:
                    mask = 7;
                    break;
            }
            chars[i] = (char) (mask ^ chars[i]);
        }
        return new String(chars).intern();
    }

    /**
     * Stores startTime as the session start and builds the session id by hashing token, IMEI and
     * currentTime joined together, leaving out any part that is empty. It saves that id and then
     * returns JSON with the device fields, the adjusted time, the id and a type value. The id is
     * saved even when the method returns null, which happens if the context holder is not
     * initialized or a put fails.
     */
    private JSONObject buildPayload(Context context, long currentTime) {
        Preferences.getInstance().putLong(context, keys[16], startTime);
        StringBuilder sb = new StringBuilder();
        String token = SystemUtil.getToken(context);
        if (!StringUtil.isEmpty(token)) {
            sb.append(token);
        }
        String imei = SystemUtil.getImei(context);
        if (!StringUtil.isEmpty(imei)) {
            sb.append(imei);
        }
        sb.append(currentTime);
        sessionId = SystemUtil.hash(sb.toString());
        Preferences.getInstance().putString(context, keys[2], sessionId);

        JSONObject json = new JSONObject();
        try {
            if (!AppContextHolder.initialized) {
                Logger.severe();
                return null;
            }
            putDeviceInfo(json);
            // The time is serverTime plus the absolute number of seconds since localTime. For
            // example, serverTime 1000, localTime 500 and currentTime 560000 ms give 560 s, so the
            // value is 1000 + 60 = 1060.
            json.put(keys[5],(PushService.serverTime + Math.abs((currentTime / 1000) - PushService.localTime)));
            json.put(keys[2], sessionId);
            json.put(keys[1], keys[19]);
            return json;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Writes the first two pieces of the DeviceUtil string into two separate JSON fields.
     * JSONException goes to the caller, which catches it.
     */
    private static void putDeviceInfo(JSONObject json) throws JSONException {
        String macAndSerial = DeviceUtil.getMacAndSerial();
        String[] split = macAndSerial.split("");
        String mac = split[0];
        String serialno = split[1];
        json.put(keys[18], mac);
        json.put(keys[17], serialno);
    }

    /**
     * Returns false after logging if tracking is disabled, the context is null or the context is
     * an Application. It throws SecurityException if no frame on the stack calls methodName inside
     * an Activity subclass.
     */
    private boolean isValidCaller(Context activity, String methodName) {
        if (!enabled) {
            Logger.warn();
            return false;
        }
        if (activity == null) {
            Logger.warn();
            return false;
        }
        if (activity instanceof Application) {
            Logger.error(tag, (keys[6]) + methodName);
            return false;
        }
        if (!isCalledFromActivity(methodName)) {
            throw new SecurityException(keys[7]);
        }
        return true;
    }

    // Walks the call stack looking for the given method declared in an Activity subclass
    private static boolean isCalledFromActivity(String methodName) {
        // Checks every frame whose method name matches and climbs that class's superclass chain
        // until it reaches Activity. Fewer than two frames gives false, and an exception ends the
        // scan, keeping whatever was found so far.
        boolean result = false;
        StackTraceElement[] elements = new Throwable().getStackTrace();
        if (elements.length >= 2) {
            try {
                for (int i = 0; i < elements.length; i++) {
                    StackTraceElement element = elements[i];
                    if (element.getMethodName().equals(methodName)) {
                        Class topClass = Class.forName(element.getClassName());
                        while (topClass.getSuperclass() != null) {
                            if (topClass.getSuperclass() == Activity.class) {
                                result = true;
                                break;
                            } else
                                topClass = topClass.getSuperclass();
                        }

                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Creates the instance on a call that finds it null and returns the stored instance.
     */
    public static SessionTracker getInstance() {
        if (instance == null) {
            synchronized (SessionTracker.class) {
                instance = new SessionTracker();
            }
        }
        return instance;
    }

    public final void onResume(final Context context) {
        if (!isValidCaller(context, (keys[22]))) return;
        started = true;
        try {
            if (Class.forName(context.getClass().getName()).newInstance() instanceof TabActivity) {
                sessionActive = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A second resume without a pause in between keeps the first startTime and skips the
        // report check.
        if (sessionActive) {
            Logger.error(tag, keys[21]);
            return;
        }
        sessionActive = true;
        // Both startTime and currentActivity are set before the task runs, so the gap test and the
        // later pause check use the real resume moment.
        startTime = System.currentTimeMillis();
        currentActivity = context.getClass().getName();

        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Until the context holder is initialized, the task does nothing: it sends no
                    // report and does not restore the session id.
                    if (!AppContextHolder.initialized) {
                        return;
                    }
                    if (firstRun) {
                        firstRun = false;
                        Logger.info();
                        long previous = Preferences.getInstance().getLong(context, keys[0], (long) -1L);
                        // A missing stored pause time (-1) counts as a new session, just as a gap
                        // over the timeout does.
                        if ((previous == -1) || ((startTime - previous) > timeoutSeconds * 1000)) {
                            needsReport = true;
                        } else {
                            needsReport = false;
                        }
                    } else if ((startTime - endTime) > timeoutSeconds * 1000) {
                        needsReport = true;
                    } else {
                        needsReport = false;
                    }
                    if (needsReport) {
                        Logger.info();
                        JSONArray jsons = new JSONArray();

                        JSONObject json = buildPayload(context, startTime);
                        if (json != null) {
                            jsons.put(json);
                        }

                        JSONObject cached = null;
                        // Under the lock, the previous session's cached usage is given a type
                        // value and the current time, then removed from storage and memory, and
                        // records starts over. This keeps a queued pause task from rewriting it
                        // halfway.
                        synchronized (lock) {
                            cached = getCachedJson(context);
                            if (cached != null && cached.length() > 0) {
                                try {
                                    cached.put(keys[1], keys[4]);
                                    cached.put(keys[5], (PushService.serverTime + Math.abs((System.currentTimeMillis() / 1000) - PushService.localTime)));
                                } catch (Exception e) {
                                }
                                ReportStore.saveJson(context, keys[3], null);
                                cachedJson = null;
                                records = new ArrayList<UsageRecord>();
                            }
                        }
                        if (cached != null && cached.length() > 0) {
                            jsons.put(cached);
                        }
                        // Sends one array that holds the new session payload first and the
                        // previous usage second; either one may be absent.
                        ReportStore.report(context, jsons);

                    } else {
                        // A session that continues reuses the stored id, so new records join the
                        // same session.
                        sessionId = Preferences.getInstance().getString(context, keys[2], null);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void onPause(final Context context) {
        if (!isValidCaller(context, (keys[11]))) return;
        stopped = true;
        try {
            if (Class.forName(context.getClass().getName()).newInstance() instanceof TabActivity) {
                sessionActive = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A pause with no open resume is logged and changes nothing.
        if (!sessionActive) {
            Logger.error(tag, (keys[10]));
            return;
        }
        sessionActive = false;
        // If the paused activity is not the one that resumed, no record is made, but sessionActive
        // is already false.
        if (currentActivity == null || (!currentActivity.equals(context.getClass().getName()))) {
            Logger.warn();
            return;
        }
        endTime = System.currentTimeMillis();
        // Integer division drops the fraction, so 2999 ms becomes 2 seconds.
        UsageRecord currentRecord = new UsageRecord(currentActivity, (endTime - startTime) / 1000);
        records.add(currentRecord);
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (context == null) {
                        return;
                    }
                    synchronized (lock) {
                        // keys[0] holds the pause time that the first resume of a later run
                        // compares against.
                        Preferences.getInstance().putLong(context, keys[0], endTime);
                        Preferences.getInstance().putLong(context, keys[14], endTime);
                        if (needsLoad) {
                            needsLoad = false;
                            // Restore usage records saved by an earlier process
                            if (!needsReport && getCachedJson(context) != null) {
                                // Restores only while the session continues, because a new session
                                // has already sent and cleared the cache. Each saved entry is an
                                // object with one field, activity name to duration, and entries
                                // that fail are logged and skipped.
                                JSONArray saved = getCachedJson(context).optJSONArray(keys[13]);
                                if (saved != null) {
                                    ArrayList<UsageRecord> restored = new ArrayList<UsageRecord>();
                                    for (int i = 0; i < saved.length(); i++) {
                                        try {
                                            JSONObject entry = saved.optJSONObject(i);
                                            if (entry != null) {
                                                Iterator<String> names = entry.keys();
                                                if (names.hasNext()) {
                                                    String name = names.next();
                                                    long duration = entry.getLong(name);
                                                    restored.add(new UsageRecord(name, duration));
                                                }
                                            }
                                        } catch (Exception e) {
                                            Logger.fatal();
                                        }
                                    }
                                    // Restored records come before the ones made in this process,
                                    // which keeps time order.
                                    restored.addAll(records);
                                    records = new ArrayList<UsageRecord>();
                                    records.addAll(restored);
                                }
                            }
                        }
                        JSONObject json = getCachedJson(context);
                        if (json == null) {
                            json = new JSONObject();
                        }
                        JSONArray jsons = new JSONArray();
                        // The whole records list is written out again each time and replaces any
                        // earlier entries array.
                        for (int i = 0; i < records.size(); i++) {
                            UsageRecord record = records.get(i);
                            JSONObject entry = new JSONObject();
                            try {
                                entry.put(record.activityName, record.duration);
                                jsons.put(entry);
                            } catch (JSONException e) {
                            }
                        }
                        // An empty list leaves any existing entries field in place.
                        if (jsons.length() > 0) {
                            try {
                                json.put(keys[13], jsons);
                            } catch (JSONException e) {
                            }
                        }
                        if (json.length() > 0) {
                            try {
                                // The session length is endTime minus the stored session start, in
                                // seconds. If no start is stored, the default of 0 makes it
                                // endTime / 1000.
                                long sessionStart = Preferences.getInstance().getLong(context, keys[16], 0L);
                                json.put(keys[12], (endTime - sessionStart) / 1000);
                                json.put(keys[5], (PushService.serverTime + Math.abs((System.currentTimeMillis() / 1000) - PushService.localTime)));
                                json.put(keys[2], sessionId);
                                putDeviceInfo(json);
                            } catch (Exception e) {
                            }
                            // The size is measured in bytes of the encoding named by keys[15], and
                            // then the JSON is written back to storage.
                            cachedJson = json;
                            if (cachedJson != null) {
                                try {
                                    ReportStore.recordSize(context, cachedJson.toString().getBytes(keys[15]).length);
                                } catch (UnsupportedEncodingException e) {
                                }
                            }
                            ReportStore.saveJson(context, keys[3], json);
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Loads from ReportStore only while the field is null, so a missing stored copy is tried again
     * on the next call.
     */
    final JSONObject getCachedJson(Context context) {
        if (cachedJson == null) {
            cachedJson = ReportStore.loadJson(context, keys[3]);
        }
        return cachedJson;
    }

}
