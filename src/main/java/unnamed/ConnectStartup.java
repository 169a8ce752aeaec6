package unnamed;

/**
 * Marks the core as started.
 */
public final class ConnectStartup {

    private static boolean started;

    private ConnectStartup() {
    }

    public static void start() {
        // Only sets the flag, so calling it again changes nothing.
        started = true;
    }
}
