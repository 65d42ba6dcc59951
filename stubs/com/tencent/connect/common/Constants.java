// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served; a plain stand-in).
package com.tencent.connect.common;

/**
 * Keys of the login params map.
 */
public final class Constants {
    private Constants() {
    }

    public static final String KEY_SCOPE = "scope";
    public static final String KEY_QRCODE = "qrcode";
    public static final String KEY_ENABLE_SHOW_DOWNLOAD_URL = "enable_show_download_url";

    /** Request code of the login activity result. */
    public static final int REQUEST_LOGIN = 11101;
}
