package unnamed;

/**
 * The ad SDK's debug switch and the device's OAID that the app was given (empty when none).
 */
public final class DebugFlags {

    private static final DebugFlags INSTANCE = new DebugFlags();

    private String oaid = "";

    private DebugFlags() {
    }

    public static DebugFlags getInstance() {
        return INSTANCE;
    }

    public static boolean isDebug() {
        // Follows the build's DEBUG flag, which is fixed at compile time.
        return BuildConfig.DEBUG;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        // Null is stored as an empty string, so getOaid never returns null.
        this.oaid = oaid == null ? "" : oaid;
    }
}
