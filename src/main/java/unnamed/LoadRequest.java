/*
 * Carries one lookup into the loader cache. The constructor sets the cache key, scene id and ad
 * unit id once. Callers set the flags and the excluded loader directly on the public fields,
 * because there are no setters. The getters only read these fields back.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * What a caller asks the loader cache for.
 */
public class LoadRequest {

    public final String cacheKey;
    public final String sceneId;
    public final String adUnitId;
    /**
     * Left unset, each flag is false and excludeLoader is null.
     */
    public boolean peekOnly;
    public AdLoader excludeLoader;
    public boolean allowSwitched;
    public boolean ignoreTimeout;

    public LoadRequest(String cacheKey, String sceneId, String adUnitId) {
        this.cacheKey = cacheKey;
        this.sceneId = sceneId;
        this.adUnitId = adUnitId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public boolean isPeekOnly() {
        return peekOnly;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdLoader getExcludeLoader() {
        return excludeLoader;
    }

    public boolean isAllowSwitched() {
        return allowSwitched;
    }

    public boolean isIgnoreTimeout() {
        return ignoreTimeout;
    }
}
