/*
 * Callback handed the cache as a HashMap from Integer keys to LoaderEntry values.
 */
package unnamed;

import java.util.HashMap;

public interface AdCacheListener {
    void onCacheLoaded(HashMap<Integer, LoaderEntry> cache);
}
