/*
 * Static, non-instantiable helpers that each write one info line through Log2 under this class's
 * tag. Both read fields directly from the AdSession, so a null session throws.
 */
package unnamed;

/**
 * Reports the cache's ad events to the log.
 */
public final class AdReporter {

    private static final String TAG = "AdReporter";

    private AdReporter() {
    }

    public static void reportSkipped(AdSession session, int reason) {
        Log2.i(TAG, "skipped reason=" + reason + " weight=" + session.weight);
    }

    public static void reportState(AdSession session, String key, int state, int positionId) {
        Log2.i(TAG, "state=" + state + " position=" + positionId + " key=" + key + " cache=" + session.cacheInfo);
    }
}
