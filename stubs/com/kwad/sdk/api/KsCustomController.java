/*
 * Stand-in of the Kuaishou ad SDK's privacy controller (com.kwad.sdk.api), which is neither served nor rebuilt:
 * the app says through it what the SDK may read and hands it the device ids.
 */
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public abstract boolean canReadInstalledPackages();

    public abstract boolean canUsePhoneState();

    public abstract String getImei();

    public abstract String getOaid();

    public abstract String getAndroidId();

    public abstract boolean canUseOaid();
}
