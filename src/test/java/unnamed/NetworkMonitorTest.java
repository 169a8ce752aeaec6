package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void startFailsOnTheHiddenServiceNameAndNothingIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        boolean[] called = new boolean[1];
        NetworkMonitor monitor = new NetworkMonitor(app, isConnected -> called[0] = true);

        // the service name is hidden (blank): there is no such service, so the null check throws
        try {
            monitor.onStart();
            fail();
        } catch (NullPointerException expected) {
        }
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        monitor.onStop();
        assertFalse(called[0]);
    }
}
