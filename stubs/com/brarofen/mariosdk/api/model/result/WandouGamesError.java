// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.model.result;

public class WandouGamesError {
    public enum ErrorType {
        NETWORK_ERROR, NOT_LOGIN, SERVER_ERROR
    }

    private final ErrorType errorType;
    private final String message;

    public WandouGamesError(ErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
