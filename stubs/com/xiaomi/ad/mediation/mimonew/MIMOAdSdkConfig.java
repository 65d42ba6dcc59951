// Stand-in for the Xiaomi ad mediation SDK (com.xiaomi.ad.mediation; not served; a plain stand-in).
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {
    private MIMOAdSdkConfig(Builder b) {
    }

    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setStaging(boolean staging) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig(this);
        }
    }
}
