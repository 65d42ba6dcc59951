// Stand-in for the Tencent OCR SDK (not served by any registry; a plain stand-in).
package com.tencent.ocr.sdk.common;

/** How the card is captured: detected automatically, with a manual shutter as well. */
public enum OcrModeType {
    OCR_DETECT_AUTO_MANUAL
}
