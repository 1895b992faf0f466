// Stand-in for the ad SDK's init config (an ad service: not rebuilt).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private String appName;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
