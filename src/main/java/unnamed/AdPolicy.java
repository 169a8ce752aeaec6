package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * Which loaders an ad switch may not hand out.
 */
public final class AdPolicy {

    /** Source ids that a switch may not use. */
    public static final Set<String> SWITCH_BLOCKED_SOURCES = new HashSet<>();

    private AdPolicy() {
    }

    public static boolean isSwitchBlocked(AdLoader loader) {
        // A loader is blocked when its source id is in the set. An empty set blocks none.
        return SWITCH_BLOCKED_SOURCES.contains(loader.getSourceId());
    }
}
