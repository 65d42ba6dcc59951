// Stand-in for OPPO's HyperBoost SDK (com.coloros.ocs; not served, a plain stand-in).
package com.coloros.ocs.base.common;

/** Why a connection to the service failed. */
public class ConnectionResult {
    /** The device has no HyperBoost service. */
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
