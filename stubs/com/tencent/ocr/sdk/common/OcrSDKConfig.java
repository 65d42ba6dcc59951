// Stand-in for the Tencent OCR SDK (not served by any registry; a plain stand-in).
package com.tencent.ocr.sdk.common;

/**
 * The SDK's settings: the (temporary) secret id and key, an optional federation token, the
 * recognition type and the capture mode. build() refuses an empty secret id or key.
 */
public class OcrSDKConfig {
    final String secretId;
    final OcrType ocrType;
    final OcrModeType modeType;

    private OcrSDKConfig(Builder b) {
        secretId = b.secretId;
        ocrType = b.ocrType;
        modeType = b.modeType;
    }

    public static Builder newBuilder(String secretId, String secretKey, String token) {
        return new Builder(secretId, secretKey, token);
    }

    public static class Builder {
        private final String secretId;
        private final String secretKey;
        private OcrType ocrType = OcrType.IDCardOCR_FRONT;
        private OcrModeType modeType = OcrModeType.OCR_DETECT_AUTO_MANUAL;

        Builder(String secretId, String secretKey, String token) {
            this.secretId = secretId;
            this.secretKey = secretKey;
        }

        public Builder ocrType(OcrType type) {
            ocrType = type;
            return this;
        }

        public Builder setModeType(OcrModeType type) {
            modeType = type;
            return this;
        }

        public OcrSDKConfig build() {
            if (secretId == null || secretId.isEmpty() || secretKey == null || secretKey.isEmpty()) {
                throw new IllegalArgumentException("secretId and secretKey are required");
            }
            return new OcrSDKConfig(this);
        }
    }
}
