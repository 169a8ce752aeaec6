package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolvers that answer a config path in place of the stored value.
 */
public final class ConfigResolverRegistry {

    private static final Map<String, Resolver> resolvers = new HashMap<>();

    private ConfigResolverRegistry() {
    }

    public interface Resolver {
        String resolve(ConnectOptions options);
    }

    public static synchronized void register(String path, Resolver resolver) {
        // Registering the same path again replaces the earlier resolver.
        resolvers.put(path, resolver);
    }

    /**
     * Both methods lock the class, so register and get may run on different threads.
     */
    static synchronized Resolver get(String path) {
        return resolvers.get(path);
    }
}
