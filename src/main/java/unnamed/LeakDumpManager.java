package unnamed;

import com.bytedance.memory.DumpConfig;

import java.util.concurrent.ScheduledFuture;

public class LeakDumpManager {

    private static volatile LeakDumpManager instance = null;
    public volatile boolean dumpCancelled = false;
    public volatile boolean dumpFinished = false;
    public ScheduledFuture<?> dumpFuture;
    public DumpStrategy strategy;

    private volatile boolean dumpActive = false;

    private LeakDumpManager() {
    }

    public static boolean hasEnoughMemory(DumpConfig config) {
        return MemoryMonitor.getAvailableMemory() >= config.minAvailableMemory;
    }

    public static LeakDumpManager getInstance() {
        if (instance == null) {
            synchronized (LeakDumpManager.class) {
                if (instance == null) {
                    instance = new LeakDumpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Checks various conditions to decide whether to skip memory dumping.
     *
     * @param manager The LeakDumpManager responsible for memory dumping logic.
     * @return True if memory dumping should be skipped, false otherwise.
     */
    public static boolean shouldSkipDump(LeakDumpManager manager) {
        boolean cancel = manager.strategy.shouldCancelDump();
        if (cancel) {
            // If a dump task is scheduled and hasn't been cancelled already, cancel it
            ScheduledFuture<?> future = manager.dumpFuture;
            if (future != null && !future.isCancelled()) {
                Logger.log(StringDecoder.decode(""));
                manager.dumpFuture.cancel(false);
                manager.dumpCancelled = true;
            }
        }

        // Check various conditions and return true if any are met, skipping the dump
        return cancel
                || manager.dumpActive
                || manager.dumpFinished
                || manager.strategy.isDumpBlocked();
    }

    /**
     * Marks a memory dump as active.
     *
     * @param manager The LeakDumpManager managing the dump operation.
     * @return Always true.
     */
    public static boolean setDumpActive(LeakDumpManager manager) {
        manager.dumpActive = true;

        return true;
    }

    public static DumpStrategy getStrategy(LeakDumpManager manager) {
        return manager.strategy;
    }

    public final void resetDumpActive() {
        Logger.log(StringDecoder.decode(""));
        dumpActive = false;
    }
}
