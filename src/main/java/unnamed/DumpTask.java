package unnamed;

import com.bytedance.memory.DumpConfig;

/**
 * Starts a memory dump through the LeakDumpManager's strategy when the
 * dump is not skipped and the memory check passes.
 */
public final class DumpTask implements Runnable {
    /** The LeakDumpManager responsible for managing the dump task. */
    public final LeakDumpManager dumpManager;

    /** Configuration settings for the dump operation. */
    public final DumpConfig config;

    /**
     * Constructs a new DumpTask with the given LeakDumpManager and Config.
     *
     * @param dumpManager The LeakDumpManager that manages the dump task.
     * @param config The configuration settings for the dump operation.
     */
    public DumpTask(LeakDumpManager dumpManager, DumpConfig config) {
        this.dumpManager = dumpManager;
        this.config = config;
    }

    /**
     * Executes the run method of the dump task.
     * <p>
     * Checks conditions to determine whether to perform a memory dump and
     * initiates the dump if necessary.
     */
    @Override
    public final void run() {
        // Dump only when not skipped and the memory check passes
        if (LeakDumpManager.shouldSkipDump(dumpManager)) {
            return;
        }

        if (!LeakDumpManager.hasEnoughMemory(config)) {
            return ;
        }

        LeakDumpManager.setDumpActive(dumpManager);
        LeakDumpManager.getStrategy(dumpManager).dump();

        Logger.log(StringDecoder.decode(""));
    }

}
