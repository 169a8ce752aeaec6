package unnamed;

import android.content.Context;

/**
 * Keeps the app context the core was set up with.
 */
public final class ConnectContext {

    private static Context context;

    private ConnectContext() {
    }

    public static void init(Context app) {
        // A later init replaces the stored context.
        context = app;
    }
}
