// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk (not served; a plain stand-in).
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only the code id; the SDK's builder also keeps sizes, deep-link and bid settings.
 */
public class AdSlot {
    final String codeId;

    private AdSlot(Builder b) {
        codeId = b.codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder withBid(String bid) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
