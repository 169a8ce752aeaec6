/*
 * Each setter stores into a field that a getter reads back, and returns this so calls can chain.
 * buildOptions builds a ServiceOptions from a copy of the services list taken at that moment.
 * Every other answer of that ServiceOptions, including context, identifier, route policy and
 * config strings, comes from the app's LocalConnectOptions.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app hands to ConnectInstanceManager.init: a JSON config stream, values set over it, a route policy
 * and the new instance's own services.
 */
public class ConnectConfig {

    private InputStream inputStream;
    /**
     * A later setCustomValue call for the same path replaces the earlier value.
     */
    private final Map<String, String> customValues = new HashMap<>();
    /**
     * DEFAULT unless setRoutePolicy is called; a null passed there is stored as it is.
     */
    private RoutePolicy routePolicy = RoutePolicy.DEFAULT;
    private final List<ProviderDefine> services = new ArrayList<>();

    public ConnectConfig setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }

    public ConnectConfig setCustomValue(String path, String value) {
        customValues.put(path, value);
        return this;
    }

    public ConnectConfig setRoutePolicy(RoutePolicy routePolicy) {
        this.routePolicy = routePolicy;
        return this;
    }

    public ConnectConfig addService(ProviderDefine service) {
        services.add(service);
        return this;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public Map<String, String> getCustomValues() {
        return customValues;
    }

    public RoutePolicy getRoutePolicy() {
        return routePolicy;
    }

    /** The new instance's options: these services, everything else read through the app's options. */
    public ServiceOptions buildOptions(Context context) {
        // Looked up once here; the anonymous options keep this reference and forward to it on each
        // call.
        final LocalConnectOptions local = LocalConnectOptions.getInstance(context);
        // This copy is taken now, so a later addService changes services but not the list these
        // options return.
        final List<ProviderDefine> own = new ArrayList<>(services);
        return new ServiceOptions() {
            @Override
            public List<ProviderDefine> getServices() {
                return own;
            }

            @Override
            public Context getContext() {
                return local.getContext();
            }

            @Override
            public String getIdentifier() {
                return local.getIdentifier();
            }

            @Override
            public RoutePolicy getRoutePolicy() {
                return local.getRoutePolicy();
            }

            @Override
            public String getString(String path) {
                return local.getString(path);
            }
        };
    }
}
