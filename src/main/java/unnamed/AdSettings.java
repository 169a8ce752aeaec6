package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The ad SDK's cache settings, set by its config.
 */
public final class AdSettings {

    /**
     * The single instance. Config changes its public fields in place.
     */
    private static final AdSettings INSTANCE = new AdSettings();

    /** Scenes whose requests get only loaders of their own scene or ad unit. */
    public final Set<String> sceneMatchScenes = new HashSet<>();
    public boolean networkAllowed = true;
    /**
     * Five unless config changes it.
     */
    public int cacheLimit = 5;

    private AdSettings() {
    }

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public boolean isSceneMatchEnabled(String sceneId) {
        return sceneMatchScenes.contains(sceneId);
    }

    public boolean isNetworkAllowed() {
        return networkAllowed;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }
}
