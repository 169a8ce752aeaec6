package com.bytedance.sdk.djx;

import android.content.Context;

/**
 * Stand-in for the short-drama SDK (its content server and player are not rebuilt here). It serves a small
 * catalogue bundled beside it (dramas.json, covers/) and drama cards that stand for the SDK's player.
 */
public final class DJXSdk {
    private static StandInDrama sdk;

    private DJXSdk() {
    }

    public static void init(Context context) {
        sdk = new StandInDrama(context.getApplicationContext());
    }

    public static IDJXWidgetFactory factory() {
        return sdk;
    }

    public static IDJXService service() {
        return sdk;
    }
}
