package unnamed;

/**
 * The ad SDK's config as far as the ad cache reads it; the SDK's config sets it.
 */
public final class ConfigManager {

    /**
     * One instance for the process. cacheSettings is written from outside.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    /** null until the config is there. */
    public AdCacheConfig.Settings cacheSettings;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
