package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The app's ad config, handed in by the caller: the app's ids and keys, and the app ids listed per platform key.
 */
public class AppConfig {

    private final String appId;
    private final String appKey;
    private final String appWebKey;
    /**
     * Stored as given, not copied, so later changes to the caller's map show through.
     */
    private final Map<String, List<String>> appIdLists;
    private final String appName;
    private final boolean debug;

    public AppConfig(String appId, String appKey, String appWebKey, Map<String, List<String>> appIdLists,
                     String appName, boolean debug) {
        this.appId = appId;
        this.appKey = appKey;
        this.appWebKey = appWebKey;
        this.appIdLists = appIdLists;
        this.appName = appName;
        this.debug = debug;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppWebKey() {
        return appWebKey;
    }

    public List<String> getAppIdList(String platformKey) {
        // Returns null for a platform key that has no list.
        return appIdLists.get(platformKey);
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }
}
