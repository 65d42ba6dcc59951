// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

public class AdRequest {
    final int spaceId;

    private AdRequest(Builder b) {
        spaceId = b.spaceId;
    }

    public static class Builder {
        private int spaceId;

        /**
         * Only the space id is kept; the other builder arguments are ignored here, though the SDK
         * sends them with the request.
         */
        public Builder withSpaceId(int spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public Builder withExtra1(String extra1) {
            return this;
        }

        public Builder withUserId(String userId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
