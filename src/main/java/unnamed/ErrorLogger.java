/*
 * Writes each error message to the platform log at error level, under one fixed tag.
 */
package unnamed;

import android.util.Log;

/** Error log, written to android.util.Log. */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
