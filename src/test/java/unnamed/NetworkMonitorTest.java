package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void registersOnceReportsOnlyChangesAndUnregistersOnStop() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // answers the hidden (blank) service name with the real connectivity service
        Context context = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Object getSystemService(String name) {
                return "".equals(name) ? connectivity : super.getSystemService(name);
            }
        };
        List<Boolean> reported = new ArrayList<>();
        NetworkMonitor monitor = new NetworkMonitor(context, reported::add);

        monitor.onStart();
        monitor.onStart();
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
        // the platform hands the receiver the app itself, which has no service under the blank name: deliver to the
        // registered receiver with the monitor's own context
        BroadcastReceiver receiver = shadowOf(app).getRegisteredReceivers().get(0).getBroadcastReceiver();
        receiver.onReceive(context, new Intent(""));
        assertTrue(reported.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        receiver.onReceive(context, new Intent(""));
        assertEquals(List.of(false), reported);

        monitor.onStop();
        monitor.onStop();
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }
}
