/*
 * Checks the ad SDK adapter: init passes the app config and a privacy controller to KsAdSDK, falls
 * back to the first listed id when no app id is given, and initialises nothing when there is none;
 * it also covers the supported ad types and the personal recommendation switch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KsAdSdkAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a config with web key "web", app name "Drama" and true as the sixth argument, which
     * the first test sees as the debug flag; the given ids are listed under a single map key.
     */
    private static AppConfig config(String appId, String... idList) {
        return new AppConfig(appId, null, "web", Collections.singletonMap("", Arrays.asList(idList)), "Drama", true);
    }

    @Test
    public void initHandsTheSdkItsConfigAndPrivacyController() {
        // Device identifiers are seeded so the controller's getters can be compared with them.
        DebugFlags.getInstance().setOaid("oaid-1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("imei-1");
        KsAdSdkAdapter adapter = new KsAdSdkAdapter();

        adapter.init(app, config("app-1"));

        SdkConfig c = KsAdSDK.getConfig();
        assertEquals("app-1", c.appId);
        assertEquals("Drama", c.appName);
        assertTrue(c.debug);
        // The config's second argument is null, and the SDK receives an empty app key.
        assertEquals("", c.appKey);
        assertEquals("web", c.appWebKey);
        assertTrue(adapter.isInitialized());
        KsCustomController cc = c.customController;
        // The controller refuses package listing, phone state and OAID access.
        assertFalse(cc.canReadInstalledPackages() || cc.canUsePhoneState() || cc.canUseOaid());
        // The IMEI stays empty until READ_PHONE_STATE is granted, after which the seeded value
        // comes back.
        assertEquals("", cc.getImei());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("imei-1", cc.getImei());
        // The OAID and Android ID come back without any grant of their own.
        assertEquals("oaid-1", cc.getOaid());
        assertEquals("android-1", cc.getAndroidId());
    }

    @Test
    public void initFallsBackToTheFirstListedIdAndWithNoneInitialisesNothing() {
        new KsAdSdkAdapter().init(app, config(null, "first", "second"));
        SdkConfig fallback = KsAdSDK.getConfig();
        // With a null app id the first of "first" and "second" is used.
        assertEquals("first", fallback.appId);

        ShadowLog.clear();
        KsAdSdkAdapter adapter = new KsAdSdkAdapter();
        adapter.init(app, config(""));
        // With no id at all the SDK keeps the earlier config, the adapter stays uninitialised and
        // the first log entry is an error.
        assertSame(fallback, KsAdSDK.getConfig());
        assertFalse(adapter.isInitialized());
        assertEquals(Log.ERROR, ShadowLog.getLogs().get(0).type);
    }

    @Test
    public void subAdTypesOneAndTwoOnly() {
        KsAdSdkAdapter adapter = new KsAdSdkAdapter();
        assertTrue(adapter.isSubAdTypeSupported(1) && adapter.isSubAdTypeSupported(2));
        // Sub types 1 and 2 are accepted, 0 and 3 rejected.
        assertFalse(adapter.isSubAdTypeSupported(0) || adapter.isSubAdTypeSupported(3));
    }

    @Test
    public void noMainAdType() {
        assertFalse(new KsAdSdkAdapter().isMainAdTypeSupported(1));
    }

    @Test
    public void personalRecommendReachesTheSdk() {
        KsAdSdkAdapter adapter = new KsAdSdkAdapter();
        adapter.setPersonalRecommend(true);
        assertTrue(KsAdSDK.isPersonalRecommend());
        adapter.setPersonalRecommend(false);
        assertFalse(KsAdSDK.isPersonalRecommend());
    }
}
