package unnamed;

import java.util.Collection;

/** Argument checks. */
public final class PoolUtils {

    private PoolUtils() {
    }

    public static <T extends Collection<?>> T checkNotEmpty(T collection) {
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        return collection;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
