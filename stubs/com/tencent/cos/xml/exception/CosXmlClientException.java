// Stand-in for the Tencent COS XML SDK (not served by any registry; objects are stored in a local folder).
package com.tencent.cos.xml.exception;

/** A request failed on the client side (bad arguments, local I/O, released service). */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
