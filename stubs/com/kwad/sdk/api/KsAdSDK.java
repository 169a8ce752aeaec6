/*
 * Stand-in of the Kuaishou ad SDK (com.kwad.sdk.api), an ad service that is neither served by a registry nor
 * rebuilt here: it keeps the config and the personal-recommend setting it was last given.
 */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static SdkConfig config;
    private static boolean personalRecommend;

    private KsAdSDK() {
    }

    /**
     * Only stores the config; context is ignored.
     */
    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    public static boolean isPersonalRecommend() {
        return personalRecommend;
    }
}
