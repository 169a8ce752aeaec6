// Stand-in for androidx.core.util.Pools (androidx.core is not served by Maven Central): only the Pool interface.
package androidx.core.util;

public final class Pools {

    private Pools() {
    }

    /** A pool of objects to take and hand back. */
    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }
}
