// Stand-in for the Tencent OCR SDK (not served by any registry; a plain stand-in).
package com.tencent.ocr.sdk.common;

/** The outcome of one recognition started with OcrSDKKit.startProcessOcr. */
public interface ISDKKitResultListener {
    void onProcessSucceed(String response, String ocrType, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
