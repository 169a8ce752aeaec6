/*
 * Checks when the dump task asks its strategy to dump, using the manager singleton with a stub
 * strategy that counts dumps. A dump happens once until the active flag is reset, and none happens
 * when the strategy cancels or blocks, when a dump has finished, or when available memory is under
 * the configured minimum.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.memory.DumpConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeakDumpManagerTest {

    /**
     * Stub whose answers the test switches through its fields.
     */
    private static final class Strategy implements DumpStrategy {
        boolean cancel;
        boolean blocked;
        int dumps;

        @Override
        public boolean shouldCancelDump() {
            return cancel;
        }

        @Override
        public boolean isDumpBlocked() {
            return blocked;
        }

        @Override
        public void dump() {
            dumps++;
        }
    }

    private final LeakDumpManager manager = LeakDumpManager.getInstance();
    private final Strategy strategy = new Strategy();
    private final DumpConfig config = new DumpConfig();
    private final DumpTask task = new DumpTask(manager, config);

    @Before
    public void setUp() {
        // The manager is shared across tests, so its strategy, flags and pending future are reset
        // here.
        manager.strategy = strategy;
        manager.resetDumpActive();
        manager.dumpFinished = false;
        manager.dumpCancelled = false;
        manager.dumpFuture = null;
    }

    @Test
    public void dumpsOnceUntilReset() {
        task.run();
        task.run();
        // The second run does nothing because the first left the dump active.
        assertEquals(1, strategy.dumps);
        manager.resetDumpActive();
        task.run();
        assertEquals(2, strategy.dumps);
    }

    @Test
    public void cancelBlockedFinishedOrLowMemoryMeanNoDump() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            // Scheduled an hour ahead so the future is still pending when the cancelling run
            // reaches it.
            manager.dumpFuture = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
            strategy.cancel = true;
            task.run();
            assertTrue(manager.dumpFuture.isCancelled());
            assertTrue(manager.dumpCancelled);
        } finally {
            executor.shutdownNow();
        }
        strategy.cancel = false;
        strategy.blocked = true;
        task.run();
        strategy.blocked = false;
        manager.dumpFinished = true;
        task.run();
        manager.dumpFinished = false;
        // A minimum of Long.MAX_VALUE cannot be met, so this run skips the dump; with zero the
        // next run dumps.
        config.minAvailableMemory = Long.MAX_VALUE;
        task.run();
        assertEquals(0, strategy.dumps);

        config.minAvailableMemory = 0;
        task.run();
        assertEquals(1, strategy.dumps);
    }
}
