/*
 * Maps each interface class to one service instance. The map is filled from provider definitions
 * at construction and by later register calls, under the instance lock. lookup returns the
 * instance stored under exactly that class, or null.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Services by their interface; a later registration for an interface replaces the earlier one.
 */
public class ServiceLookup {

    private final Map<Class<?>, Object> services = new HashMap<>();

    public ServiceLookup(List<ProviderDefine> services, Context context) {
        register(services, context);
    }

    public synchronized void register(List<ProviderDefine> defines, Context context) {
        if (defines == null) {
            // A null list registers nothing and leaves the earlier services in place.
            return;
        }
        for (ProviderDefine define : defines) {
            services.put(define.type, define.instance);
        }
    }

    /**
     * The cast is unchecked, so T must match what was registered; the instance argument is not
     * read.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T lookup(ConnectInstance instance, Class<? super T> type) {
        return (T) services.get(type);
    }
}
