package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    /** Runs the task on the main thread. */
    public static void execute(Runnable task) {
        // Always queued, even when called on the main thread, so the task runs later and never
        // inline.
        MAIN.post(task);
    }
}
