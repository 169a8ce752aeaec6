package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手 Sdk 适配器
 */
public class KsAdSdkAdapter extends BaseSdkAdapter {
    @Override
    public String getPlatformName() {
        // 耗时检查，阈值极大，实际不会输出
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702625499496L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    @Override
    public void init(final Context context, AppConfig config) {
        long startTime = System.currentTimeMillis();
        String sdkKey = StringDecoder.decode("");

        String appId = config.getAppId();
        String appKey = config.getAppKey();
        String appWebKey = config.getAppWebKey();

        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getAppIdList(sdkKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }

        if (TextUtils.isEmpty(appId)) {
            Log2.error(null, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702625499496L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        SdkConfig ksSdkConfig = new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getAppName())
                .showNotification(true)
                .debug(config.isDebug())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canReadInstalledPackages() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1702625499496L) {
                            System.out.println(callElapsed + "");
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1702625499496L) {
                            System.out.println(callElapsed + "");
                        }
                        return false;
                    }

                    @Override
                    public String getImei() {
                        long callStart = System.currentTimeMillis();
                        String imei = DeviceIdProvider.getImei(context);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1702625499496L) {
                            System.out.println(callElapsed + "");
                        }
                        return imei;
                    }

                    @Override
                    public String getOaid() {
                        long callStart = System.currentTimeMillis();
                        String oaid = DebugFlags.getInstance().getOaid();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1702625499496L) {
                            System.out.println(callElapsed + "");
                        }
                        return oaid;
                    }

                    @Override
                    public String getAndroidId() {
                        long callStart = System.currentTimeMillis();
                        String androidId = DeviceIdProvider.getAndroidId(context);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1702625499496L) {
                            System.out.println(callElapsed + "");
                        }
                        return androidId;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1702625499496L) {
                            System.out.println(callElapsed + "");
                        }
                        return false;
                    }
                })
                .build();
        KsAdSDK.init(context, ksSdkConfig);
        markInitialized();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702625499496L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isMainAdTypeSupported(int mainAdType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702625499496L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    @Override
    public boolean isSubAdTypeSupported(int subAdType) {
        long startTime = System.currentTimeMillis();
        boolean supported = subAdType == 1 || subAdType == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702625499496L) {
            System.out.println(elapsed + "");
        }
        return supported;
    }

    @Override
    public void setPersonalRecommend(boolean hasAuth) {
        long startTime = System.currentTimeMillis();
        super.setPersonalRecommend(hasAuth);
        KsAdSDK.setPersonalRecommend(hasAuth);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702625499496L) {
            System.out.println(elapsed + "");
        }
    }
}
