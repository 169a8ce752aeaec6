/*
 * Stand-in of the Kuaishou ad SDK's init config (com.kwad.sdk.api), which is neither served nor rebuilt:
 * holds what its builder was given.
 */
package com.kwad.sdk.api;

public final class SdkConfig {

    public final String appId;
    public final String appName;
    public final boolean showNotification;
    public final boolean debug;
    public final String appKey;
    public final String appWebKey;
    public final KsCustomController customController;

    private SdkConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        showNotification = b.showNotification;
        debug = b.debug;
        appKey = b.appKey;
        appWebKey = b.appWebKey;
        customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean showNotification;
        private boolean debug;
        private String appKey;
        private String appWebKey;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            this.appWebKey = appWebKey;
            return this;
        }

        public Builder customController(KsCustomController customController) {
            this.customController = customController;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
