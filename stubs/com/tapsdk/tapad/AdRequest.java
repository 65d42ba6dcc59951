// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

public class AdRequest {
    final int spaceId;
    final String extra1;
    final String userId;

    private AdRequest(Builder b) {
        spaceId = b.spaceId;
        extra1 = b.extra1;
        userId = b.userId;
    }

    public static class Builder {
        private int spaceId;
        private String extra1;
        private String userId;

        public Builder withSpaceId(int spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public Builder withExtra1(String extra1) {
            this.extra1 = extra1;
            return this;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
