package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A cached loader with the time it was cached. Sorted best first: highest price level, then ecpm, then the
 * earlier cached; entries equal in all these keep the order they were made in.
 */
public class LoaderEntry implements Comparable<LoaderEntry> {

    /**
     * Shared by all entries, so each entry gets a unique, rising number. This is the last
     * tiebreak, so compareTo returns 0 only for an entry compared with itself.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final AdLoader loader;
    private final long cacheTime;
    private final long sequence = SEQUENCE.incrementAndGet();
    private boolean priority;
    public Object extra;

    private LoaderEntry(AdLoader loader, long cacheTime) {
        this.loader = loader;
        this.cacheTime = cacheTime;
    }

    public static LoaderEntry of(AdLoader loader) {
        // elapsedRealtime counts from boot, sleep included, so wall-clock changes never move
        // expiry.
        return new LoaderEntry(loader, SystemClock.elapsedRealtime());
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /** Past the validity that the loader's config gives. */
    public boolean isExpired() {
        AdConfig config = loader.getAdConfig();
        // An entry with no config never expires. Example: validMillis 30000 and cached at 1000 ms
        // means expired from 31001 ms.
        return config != null && SystemClock.elapsedRealtime() - cacheTime > config.validMillis;
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public Object getExtra() {
        return extra;
    }

    @Override
    public int compareTo(LoaderEntry other) {
        if (loader.getPriceLevel() != other.loader.getPriceLevel()) {
            // Arguments are swapped for descending order, so level 3 sorts before level 2; ecpm
            // below works the same way.
            return Integer.compare(other.loader.getPriceLevel(), loader.getPriceLevel());
        }
        if (loader.getEcpm() != other.loader.getEcpm()) {
            return Double.compare(other.loader.getEcpm(), loader.getEcpm());
        }
        if (cacheTime != other.cacheTime) {
            // Ascending here, so the older entry comes first.
            return Long.compare(cacheTime, other.cacheTime);
        }
        return Long.compare(sequence, other.sequence);
    }

    @Override
    public String toString() {
        return "LoaderEntry{positionId=" + loader.getPositionId() + ", priceLevel=" + loader.getPriceLevel()
                + ", ecpm=" + loader.getEcpm() + ", cacheTime=" + cacheTime + '}';
    }
}
