package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Binds a discarded unfilled loader to the loader that stands in for it.
 */
public final class LoaderBinder {

    private LoaderBinder() {
    }

    /**
     * Replaces any earlier binding. discarded must not be null; a null fallback clears the
     * binding.
     */
    public static void bind(AdLoader discarded, AdLoader fallback) {
        discarded.boundLoader = fallback;
    }
}
