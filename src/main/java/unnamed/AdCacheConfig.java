package unnamed;

import java.util.List;

/**
 * The ad cache's part of the SDK's config.
 */
public final class AdCacheConfig {

    /**
     * Holder of nested types only. It is never instantiated.
     */
    private AdCacheConfig() {
    }

    public static class Settings {
        /** How long an ad must have been cached before it is handed on. */
        public int cacheMinutes;
        public List<PriceRule> priceRules;
    }

    public static class PriceRule {
        /**
         * Pairs one ad position with the lowest price set for it.
         */
        public int positionId;
        public double minPrice;

        public PriceRule(int positionId, double minPrice) {
            this.positionId = positionId;
            this.minPrice = minPrice;
        }
    }
}
