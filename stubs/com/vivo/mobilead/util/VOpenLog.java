// Stand-in for the vivo ad SDK (com.vivo.mobilead; not served; a plain stand-in).
package com.vivo.mobilead.util;

public class VOpenLog {
    public static void setEnableLog(boolean enable) {
    }
}
