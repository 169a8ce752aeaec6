package unnamed;

import android.content.Context;

/**
 * The options an instance reads its config from.
 */
public interface ConnectOptions {

    Context getContext();

    String getIdentifier();

    RoutePolicy getRoutePolicy();

    /** The config's value at that path ("client/app_id"), or null. */
    String getString(String path);
}
