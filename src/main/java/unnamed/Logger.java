package unnamed;

import android.util.Log;

/** The leak dump's log, written to android.util.Log. */
public final class Logger {

    private static final String TAG = "LeakDump";

    private Logger() {
    }

    /**
     * Info level, not error, under the fixed LeakDump tag.
     */
    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
