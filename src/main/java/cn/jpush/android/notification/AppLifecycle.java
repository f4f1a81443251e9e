/*
 * Holds static state shared across the notification package and attaches an activity lifecycle
 * callback object to the application. The state fields are plain static values, and
 * registerLifecycle is the only method that other code calls.
 */
package cn.jpush.android.notification;

import android.app.Application;

import java.util.HashMap;

public final class AppLifecycle {
    static boolean ready = true;
    public static boolean active = false;
    static String key = decode("");
    static HashMap<String, Integer> counts = new HashMap<String, Integer>();
    static String label = null;
    static String scope = null;
    static String extra = null;

    // Reverses the XOR masking applied to the embedded string constant
    private static String decode(String value) {
        // Each character is XORed with a mask picked by its index modulo 5, so indices 0, 5 and 10
        // share one mask. Running the same masking twice gives back the input, and the result is
        // interned so that equal decoded strings share one instance.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 117;
                    break;
                case 1:
                    mask = 105;
                    break;
                case 2:
                    mask = 108;
                    break;
                case 3:
                    mask = 53;
                    break;
                default:
                    mask = 10;
                    break;
            }
            chars[i] = (char) (mask ^ chars[i]);
        }
        return new String(chars).intern();
    }

    /**
     * Creates a new callback object on each call and registers it with the application, after
     * first calling unregister with that same object.
     */
    public static void registerLifecycle(Application application) {
        LifecycleCallbacks lifecycle = new LifecycleCallbacks();

        application.unregisterActivityLifecycleCallbacks(lifecycle);
        application.registerActivityLifecycleCallbacks(lifecycle);
    }
}
