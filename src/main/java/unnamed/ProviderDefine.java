package unnamed;

/**
 * A service: the interface it is looked up by and the instance that serves it.
 */
public final class ProviderDefine {

    /**
     * Package-private so that ServiceLookup can read them. Instances come only through the
     * builder.
     */
    final Class<?> type;
    final Object instance;

    private ProviderDefine(Class<?> type, Object instance) {
        this.type = type;
        this.instance = instance;
    }

    public static Builder builder(Class<?> type, Object instance) {
        return new Builder(type, instance);
    }

    /**
     * Takes both values at creation. Each build() call gives a new define holding the same pair.
     */
    public static final class Builder {
        private final Class<?> type;
        private final Object instance;

        private Builder(Class<?> type, Object instance) {
            this.type = type;
            this.instance = instance;
        }

        public ProviderDefine build() {
            return new ProviderDefine(type, instance);
        }
    }
}
