package com.misarel.android.ads;

/**
 * adsdk error code
 */
public enum AdsError {
    /**
     * unknown error code
     */
    UNKNOWN(0, "unknown error"),
    /**
     * ads not init error
     */
    NOT_INIT(1, "sdk not init"),
    /**
     * sdk init fail
     */
    INIT_FAIL(2, "sdk init fail"),
    /**
     * ads not support
     */
    NOT_SUPPORTED(3, "sdk not support"),
    /**
     * ads play error
     */
    PLAY_ERROR(4, "video play error"),
    /**
     * ads sdk internal error
     */
    SDK_INTERNAL_ERROR(5, "sdk internal error"),
    /**
     * ads not ready
     */
    NOT_READY(6, "video not ready"),
    /**
     * ads request error
     */
    REQUEST_ERROR(7, "video request error");

    /**
     * Codes are stored explicitly, so getErrorCode stays the same if the constants are reordered.
     */
    private final int code;
    private final String message;


    AdsError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * get error code
     *
     * @return error code
     */
    public int getErrorCode() {
        return this.code;
    }

    /**
     * get error message
     *
     * @param type error type
     * @return error message
     */
    public String toString(final String type) {
        // For example, NOT_READY.toString("video") gives "[ 6 ] video not ready,video".
        return String.format("[ %d ] %s,%s", code, message, type);
    }
}
