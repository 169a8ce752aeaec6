/*
 * Checks the connect instance registry: init from a config, a default setup from the app's options
 * that runs only once, one instance per identifier, service lookup that tries an instance's own
 * services before those declared in the app's manifest meta-data, credential providers, and the
 * order in which app option values are resolved. Robolectric's package manager is given meta-data
 * naming a service interface and its implementation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.huawei.agconnect.core.impl.ServiceRegistrarParser;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The core keeps static state: each test holds whichever test ran before it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectInstanceManagerTest {

    public interface Greeter {
    }

    public static class GlobalGreeter implements Greeter {
    }

    private Application app;

    @Before
    public void declareGlobalService() {
        app = RuntimeEnvironment.getApplication();
        // The interface's class name is the key and the implementing class name the value.
        Bundle metaData = new Bundle();
        metaData.putString(Greeter.class.getName(), GlobalGreeter.class.getName());
        metaData.putString("some.sdk.key", "value");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    /**
     * Minimal options whose only varying part is the identifier; they carry the default route and
     * answer null for every path.
     */
    private static ConnectOptions options(final String identifier) {
        return new ConnectOptions() {
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            public String getIdentifier() {
                return identifier;
            }

            public RoutePolicy getRoutePolicy() {
                return RoutePolicy.DEFAULT;
            }

            public String getString(String path) {
                return null;
            }
        };
    }

    @Test
    public void initInstallsTheDefaultInstanceWithTheConfigsValuesAndRoute() {
        // the stream's charset name is hidden (blank): reading it fails, is logged, and init goes on
        ConnectInstanceManager.init(app, new ConnectConfig().setInputStream(new ByteArrayInputStream(new byte[1]))
                .setCustomValue("init/app_id", "42").setRoutePolicy(RoutePolicy.TERTIARY));
        ConnectInstance instance = ConnectInstanceManager.getDefaultInstance();
        // The custom value and route policy set on the config reach the default instance's
        // options.
        assertEquals("42", instance.getOptions().getString("init/app_id"));
        assertEquals("TERTIARY", instance.getOptions().getRoutePolicy().getRouteName());
    }

    @Test
    public void initWithDefaultsInstallsTheAppsOptionsOnce() throws Exception {
        // The static instance map is cleared by reflection so the default setup starts from
        // nothing; instances from earlier tests would otherwise already be present, and a second
        // call must then leave the first instance in place.
        Field instances = ConnectInstanceManager.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        ConnectInstanceManager.initWithDefaults(app);
        ConnectInstance first = ConnectInstanceManager.getDefaultInstance();
        assertSame(LocalConnectOptions.getInstance(app), first.getOptions());
        ConnectInstanceManager.initWithDefaults(app);
        assertSame(first, ConnectInstanceManager.getDefaultInstance());
    }

    @Test
    public void getOrCreateKeepsOneInstancePerIdentifier() {
        ConnectInstance instance = ConnectInstanceManager.getOrCreate(options("same"));
        // A new options object with the same identifier gets the cached instance back, and
        // getInstance finds it too.
        assertSame(instance, ConnectInstanceManager.getOrCreate(options("same")));
        assertSame(instance, ConnectInstanceManager.getInstance("same"));
    }

    @Test
    public void ownServicesComeBeforeGlobalOnes() {
        Greeter own = new Greeter() {
        };
        ConnectInstanceManager.init(app, new ConnectConfig()
                .addService(ProviderDefine.builder(Greeter.class, own).build()));
        // The default instance answers with the service registered on its own config.
        assertSame(own, ConnectInstanceManager.getDefaultInstance().getService(Greeter.class));
        Object global = ConnectInstanceManager.getOrCreate(options("no-own")).getService(Greeter.class);
        // An instance without its own Greeter falls back to the implementation named in the
        // manifest meta-data.
        assertTrue(global instanceof GlobalGreeter);
    }

    @Test
    public void registeredProvidersAnswerThroughTheirServices() {
        final PendingResult<ProviderResult> internal = new PendingResult<ProviderResult>() {
        };
        final PendingResult<ProviderResult> external = new PendingResult<ProviderResult>() {
        };
        ConnectInstanceManager instance = (ConnectInstanceManager) ConnectInstanceManager.getOrCreate(options("cred"));
        // The credential callback answers CredentialProvider and the JSON provider answers
        // UserCredentialProvider, each passing the boolean on; the two lambdas invert each other
        // so the asserts show which one answered.
        instance.registerCallback(spInternal -> spInternal ? internal : external);
        instance.registerJsonProvider(spInternal -> spInternal ? external : internal);
        assertSame(internal, instance.getService(CredentialProvider.class).getResult(true));
        // The no-argument getResult takes the false branch: external from the callback, internal
        // from the JSON provider.
        assertSame(external, instance.getService(CredentialProvider.class).getResult());
        assertSame(external, instance.getService(UserCredentialProvider.class).getResult(true));
        assertSame(internal, instance.getService(UserCredentialProvider.class).getResult());
    }

    @Test
    public void appOptionsAnswerFromResolverThenOverrideThenJson() throws Exception {
        LocalConnectOptions local = LocalConnectOptions.getInstance(app);
        local.loadFrom(new ByteArrayInputStream(
                "{\"client\":{\"app_id\":\"json\",\"cp_id\":7}}".getBytes(StandardCharsets.UTF_8)));
        assertEquals("json", local.getString("client/app_id"));
        // Nested JSON objects are read through slash-separated paths, and the number 7 comes back
        // as the string "7".
        assertEquals("7", local.getString("client/cp_id"));
        local.setValue("client/app_id", "set");
        assertEquals("set", local.getString("client/app_id"));
        ConfigResolverRegistry.register("client/app_id", options -> "resolved");
        // A registered resolver outranks the value set just before, which in turn outranks the
        // JSON.
        assertEquals("resolved", local.getString("client/app_id"));
    }

    @Test
    public void missingThingsAreNull() {
        ConnectInstanceManager.initWithDefaults(app);
        assertNull(ConnectInstanceManager.getInstance("nobody"));
        assertNull(ConnectInstanceManager.getOrCreate(options("bare")).getService(Runnable.class));
        LocalConnectOptions local = LocalConnectOptions.getInstance(app);
        assertNull(local.getString("client/none"));
        // Unknown paths answer null whether or not their top-level object exists.
        assertNull(local.getString("none/at/all"));
        // Of the two meta-data entries only the Greeter pair is parsed as a service.
        assertEquals(1, new ServiceRegistrarParser(app).getServices().size());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = null;
        // With no meta-data at all the parser returns an empty list rather than throwing.
        assertTrue(new ServiceRegistrarParser(app).getServices().isEmpty());
    }
}
