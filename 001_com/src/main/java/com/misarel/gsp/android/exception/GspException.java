package com.misarel.gsp.android.exception;

/**
 * Checked exception of the GSP library (bad arguments, missing init, failed server request).
 */
public class GspException extends Exception {

    private static final long serialVersionUID = 1L;

    public GspException(String message) {
        super(message);
    }

    public GspException(String message, Throwable cause) {
        super(message, cause);
    }
}
