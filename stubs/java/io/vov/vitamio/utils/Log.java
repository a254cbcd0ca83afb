// Stand-in for Vitamio's log helper (not served by any registry): forwards to android.util.Log.
package io.vov.vitamio.utils;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
