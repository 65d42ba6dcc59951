// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.base;

/** An error a custom adapter reports to the mediation: the network's code, a reason and a message. */
public class HetbsAdapterError {
    private final int errorCode;
    private final String reason;
    private final String message;

    public HetbsAdapterError(int errorCode, String message) {
        this(errorCode, null, message);
    }

    public HetbsAdapterError(int errorCode, String reason, String message) {
        this.errorCode = errorCode;
        this.reason = reason;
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
        return "HetbsAdapterError{code=" + errorCode + ", reason=" + reason + ", message=" + message + "}";
    }
}
