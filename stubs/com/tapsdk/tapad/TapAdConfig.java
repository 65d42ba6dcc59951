// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

public class TapAdConfig {
    final long mediaId;
    final String mediaName;
    final String mediaKey;
    final String mediaVersion;
    final String gameChannel;
    final boolean debug;
    final TapAdCustomController customController;

    private TapAdConfig(Builder b) {
        mediaId = b.mediaId;
        mediaName = b.mediaName;
        mediaKey = b.mediaKey;
        mediaVersion = b.mediaVersion;
        gameChannel = b.gameChannel;
        debug = b.debug;
        customController = b.customController;
    }

    public static class Builder {
        private long mediaId;
        private String mediaName;
        private String mediaKey;
        private String mediaVersion;
        private String gameChannel;
        private boolean debug;
        private TapAdCustomController customController;

        public Builder withMediaId(long mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder withMediaName(String mediaName) {
            this.mediaName = mediaName;
            return this;
        }

        public Builder withMediaKey(String mediaKey) {
            this.mediaKey = mediaKey;
            return this;
        }

        public Builder withMediaVersion(String mediaVersion) {
            this.mediaVersion = mediaVersion;
            return this;
        }

        public Builder withGameChannel(String gameChannel) {
            this.gameChannel = gameChannel;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder withCustomController(TapAdCustomController controller) {
            this.customController = controller;
            return this;
        }

        public TapAdConfig build() {
            return new TapAdConfig(this);
        }
    }
}
