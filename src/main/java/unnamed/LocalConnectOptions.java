/*
 * Keeps one process-wide set of connect options: a JSON config read from a stream, string values
 * set by path, and a route policy. getString tries a registered resolver first, then the set
 * values, then walks the config by a slash-separated path. The setters, the config load and the
 * lookup share the instance lock.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's own options: its JSON config, the values set over it and its route policy.
 */
public class LocalConnectOptions implements ConnectOptions {

    private static LocalConnectOptions instance;

    private final Context context;
    private final Map<String, String> values = new HashMap<>();
    private JSONObject config = new JSONObject();
    private RoutePolicy routePolicy = RoutePolicy.DEFAULT;

    private LocalConnectOptions(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; later contexts are ignored for the life of the
     * process.
     */
    public static synchronized LocalConnectOptions getInstance(Context context) {
        if (instance == null) {
            instance = new LocalConnectOptions(context);
        }
        return instance;
    }

    /**
     * Input that is not a JSON object leaves the old config in place and surfaces as an
     * IOException wrapping the parse error.
     */
    public synchronized void loadFrom(InputStream in) throws IOException {
        try {
            config = new JSONObject(StreamUtils.readString(in, "UTF-8"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public synchronized void setValue(String path, String value) {
        values.put(path, value);
    }

    public synchronized void setRoutePolicy(RoutePolicy routePolicy) {
        this.routePolicy = routePolicy;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /** The default identifier (blank: ConnectInstanceManager's default, hidden there). */
    @Override
    public String getIdentifier() {
        return "";
    }

    @Override
    public synchronized RoutePolicy getRoutePolicy() {
        return routePolicy;
    }

    @Override
    public String getString(String path) {
        ConfigResolverRegistry.Resolver resolver = ConfigResolverRegistry.get(path);
        // A resolver that answers null falls through to the set values and the config.
        if (resolver != null) {
            String resolved = resolver.resolve(this);
            if (resolved != null) {
                return resolved;
            }
        }
        synchronized (this) {
            // This uses containsKey rather than a null check, so a path set to null answers null
            // without reading the config.
            if (values.containsKey(path)) {
                return values.get(path);
            }
            String[] keys = path.split("/");
            JSONObject node = config;
            // Example: "a/b/c" descends into a, then into b, and reads c from b; a missing or
            // non-object step ends in null.
            for (int i = 0; i < keys.length - 1 && node != null; i++) {
                node = node.optJSONObject(keys[i]);
            }
            Object value = node == null ? null : node.opt(keys[keys.length - 1]);
            // A number or boolean in the config comes back as its text, such as "3" or "true".
            return value == null ? null : String.valueOf(value);
        }
    }
}
