package unnamed;

/** Says whether a leak dump may run, and makes it. */
public interface DumpStrategy {

    boolean shouldCancelDump();

    boolean isDumpBlocked();

    /**
     * Makes the dump. The two checks above say whether it may run at all.
     */
    void dump();
}
