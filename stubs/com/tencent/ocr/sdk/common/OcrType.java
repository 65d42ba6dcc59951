// Stand-in for the Tencent OCR SDK (not served by any registry; a plain stand-in).
package com.tencent.ocr.sdk.common;

/** What the recognition reads. */
public enum OcrType {
    IDCardOCR_FRONT
}
