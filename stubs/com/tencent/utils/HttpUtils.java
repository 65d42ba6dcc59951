// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served; a plain stand-in).
package com.tencent.utils;

/**
 * The failures the old SDK's requests report.
 */
public final class HttpUtils {
    private HttpUtils() {
    }

    public static class NetworkUnavailableException extends Exception {
    }

    public static class HttpStatusException extends Exception {
    }
}
