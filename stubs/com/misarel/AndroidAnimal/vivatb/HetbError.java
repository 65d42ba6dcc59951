// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb;

/**
 * An error the mediation reports to the app: a code and a message. The constants are the stand-in's
 * own errors; a network's error reaches the app with the network's code.
 */
public class HetbError {
    public static final HetbError ERROR_AD_NO_FILL = new HetbError(6001, "no ad fill");
    public static final HetbError ERROR_AD_NOT_READY = new HetbError(6002, "ad not ready");
    public static final HetbError ERROR_AD_ADAPTER_LOAD = new HetbError(6003, "adapter load error");
    public static final HetbError ERROR_AD_ADAPTER_PLAY = new HetbError(6004, "adapter play error");
    public static final HetbError ERROR_AD_NOT_STARTED = new HetbError(6005, "sdk not started");

    private final int errorCode;
    private final String message;

    public HetbError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "HetbError{code=" + errorCode + ", message=" + message + "}";
    }
}
