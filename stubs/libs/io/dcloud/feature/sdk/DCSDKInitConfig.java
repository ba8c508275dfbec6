// Stand-in for the uni-app mini-program SDK (not served here): the settings given at initialise.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    private final boolean capsule;
    private final boolean enableBackground;

    DCSDKInitConfig(boolean capsule, boolean enableBackground) {
        this.capsule = capsule;
        this.enableBackground = enableBackground;
    }

    public boolean isCapsule() {
        return capsule;
    }

    public boolean isEnableBackground() {
        return enableBackground;
    }

    public static class Builder {
        private boolean capsule = true;
        private boolean enableBackground;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            this.enableBackground = enableBackground;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(capsule, enableBackground);
        }
    }
}
