package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * An ad position's config as the SDK's config hands it in.
 */
public class AdConfig {

    public String cid;
    public String tid;
    public String tsid;
    /** Cache key of the linked position, whose cache state goes with reports. */
    public String linkedKey;
    public boolean rotation;
    public boolean interval;
    public boolean sequenceFallback;
    public boolean fallback;
    public boolean offsetPosition;
    /** How long a cached loader of this position stays valid. */
    public long validMillis = 30L * AdCacheManager.MILLIS_PER_MINUTE;
    /** Ad sources whose loaders are never trimmed from the cache. */
    public final Set<String> protectedSources = new HashSet<>();

    public String getCid() {
        return cid;
    }

    public String getTid() {
        return tid;
    }

    public String getTsid() {
        return tsid;
    }

    public String getLinkedKey() {
        return linkedKey;
    }

    public boolean isRotation() {
        return rotation;
    }

    public boolean isInterval() {
        return interval;
    }

    public boolean isSequenceFallback() {
        return sequenceFallback;
    }

    public boolean isFallback() {
        return fallback;
    }

    public boolean isOffsetPosition() {
        return offsetPosition;
    }

    public boolean isProtected(AdLoader loader) {
        // Matches by the loader's source id, not by its Source name.
        return protectedSources.contains(loader.getSourceId());
    }
}
