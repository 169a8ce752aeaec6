package unnamed;

/** Memory figures of this process. */
public final class MemoryMonitor {

    private MemoryMonitor() {
    }

    /** The bytes this process's heap can still take: max minus used. */
    public static long getAvailableMemory() {
        Runtime runtime = Runtime.getRuntime();
        // Example: max 256 MB, total 100 MB and free 20 MB give 176 MB still available.
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
