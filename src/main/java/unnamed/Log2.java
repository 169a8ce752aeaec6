/*
 * Forwards debug, info, warning and error messages to the platform log at the matching level, with
 * the caller's tag.
 */
package unnamed;

import android.util.Log;

/**
 * The ad SDK's log, written to android.util.Log.
 */
public final class Log2 {

    private Log2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
