// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

public class TapAdConfig {
    final long mediaId;

    private TapAdConfig(Builder b) {
        mediaId = b.mediaId;
    }

    public static class Builder {
        private long mediaId;

        /**
         * Of all the builder arguments, only the media id is kept and checked by TapAdSdk.init.
         * The media key, name, version, channel, debug flag and custom controller are dropped in
         * this stub, unlike the SDK, which uses them.
         */
        public Builder withMediaId(long mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder withMediaName(String mediaName) {
            return this;
        }

        public Builder withMediaKey(String mediaKey) {
            return this;
        }

        public Builder withMediaVersion(String mediaVersion) {
            return this;
        }

        public Builder withGameChannel(String gameChannel) {
            return this;
        }

        public Builder enableDebug(boolean debug) {
            return this;
        }

        public Builder withCustomController(TapAdCustomController controller) {
            return this;
        }

        public TapAdConfig build() {
            return new TapAdConfig(this);
        }
    }
}
